/*
 * Binds the activity_agent_level layout. bind walks twelve ids in a fixed order under the root,
 * stopping at the first one that finds no view and throwing a NullPointerException that names it.
 * Only when every lookup succeeds does it build the binding. Its final fields expose the circular
 * cover image, the level icon, the list and five text views over a RelativeLayout root. inflate
 * creates the tree without a parent and passes it straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.LayoutBinding;
import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewFinder;

@SuppressWarnings("all")
public final class AgentLevelBinding implements LayoutBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CircleImageView civCover;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVip;

    /**
     * Parameters follow the order in which bind looks the views up, so a caller building a binding
     * by hand passes the three containers and the title bar as well.
     */
    public AgentLevelBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civCover,
                             @NonNull RelativeLayout cltAgentLevel, @NonNull ConstraintLayout cltOperate,
                             @NonNull ConstraintLayout cltUserInfo, @NonNull ImageView ivLevel,
                             @NonNull RecyclerView recyclerView, @NonNull LiveTitleBar titleBar,
                             @NonNull TextView tvCount, @NonNull TextView tvGold,
                             @NonNull TextView tvLevel, @NonNull TextView tvName,
                             @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.civCover = civCover;
        this.ivLevel = ivLevel;
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
        this.tvGold = tvGold;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree comes back detached and the caller must place getRoot()
        // itself.
        View view = inflater.inflate(R.layout.activity_agent_level, null, false);
        return bind(view);
    }

    @NonNull
    public static AgentLevelBinding bind(@NonNull View rootView) {
        // Set before each lookup and read only after a break, so it names the first missing view;
        // e.g. if civ_cover and clt_agent_level exist but clt_operate does not, the message names
        // clt_operate and the later ids are never checked.
        int id;
        missingId:
        {
            id = R.id.civ_cover;
            CircleImageView civCover = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (civCover == null) {
                break missingId;
            }

            id = R.id.clt_agent_level;
            // clt_agent_level is cast to RelativeLayout, while clt_operate and clt_user_info below
            // are cast to ConstraintLayout; a view whose class does not match raises
            // ClassCastException instead of the missing-view error.
            RelativeLayout cltAgentLevel = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltAgentLevel == null) {
                break missingId;
            }

            id = R.id.clt_operate;
            ConstraintLayout cltOperate = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltOperate == null) {
                break missingId;
            }

            id = R.id.clt_user_info;
            ConstraintLayout cltUserInfo = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView tvGold = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout for this cast to succeed.
            return new AgentLevelBinding((RelativeLayout) rootView, civCover, cltAgentLevel,
                    cltOperate, cltUserInfo, ivLevel, recyclerView, titleBar, tvCount, tvGold,
                    tvLevel, tvName, tvVip);
        }
        // The id is mapped to its resource name so the error identifies the view by its layout id
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
