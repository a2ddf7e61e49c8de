/*
 * Binds the fragment_vip_welfare layout. inflate builds the tree with no parent, and bind then
 * resolves ten ids in order under the root, throwing a NullPointerException that names the first
 * id yielding no view. Only a fully resolved tree produces a binding. Its final fields expose the
 * circular cover, the VIP logo, the task list and four text views, with the RelativeLayout root
 * held in root.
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
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewFinder;

@SuppressWarnings("all")
public final class VipWelfareBinding implements LayoutBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CircleImageView civCover;

    @NonNull
    public final ImageView ivVipLogo;

    @NonNull
    public final RecyclerView rcvVipTask;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVip;

    /**
     * Parameter order matches bind's lookup order, so the two containers and tv_task are passed in
     * too.
     */
    public VipWelfareBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civCover,
                             @NonNull ConstraintLayout cltVip, @NonNull ConstraintLayout cltVipInfo,
                             @NonNull ImageView ivVipLogo, @NonNull RecyclerView rcvVipTask,
                             @NonNull TextView tvExchange, @NonNull TextView tvName,
                             @NonNull TextView tvTask, @NonNull TextView tvTip,
                             @NonNull TextView tvVip) {
        this.root = rootView;
        this.civCover = civCover;
        this.ivVipLogo = ivVipLogo;
        this.rcvVipTask = rcvVipTask;
        this.tvExchange = tvExchange;
        this.tvName = tvName;
        this.tvTip = tvTip;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VipWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree comes back detached; the caller attaches getRoot() itself.
        View view = inflater.inflate(R.layout.fragment_vip_welfare, null, false);
        return bind(view);
    }

    @NonNull
    public static VipWelfareBinding bind(@NonNull View rootView) {
        // Set before every lookup and read only after a break; e.g. if everything through
        // tv_exchange is found but tv_name is not, the message names tv_name, and tv_task, tv_tip
        // and tv_vip are never searched.
        int id;
        missingId:
        {
            id = R.id.civ_cover;
            CircleImageView civCover = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (civCover == null) {
                break missingId;
            }

            id = R.id.clt_vip;
            // Both containers are cast to ConstraintLayout; a view of another class under these
            // ids fails with ClassCastException instead of the missing-view error.
            ConstraintLayout cltVip = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltVip == null) {
                break missingId;
            }

            id = R.id.clt_vip_info;
            ConstraintLayout cltVipInfo = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltVipInfo == null) {
                break missingId;
            }

            id = R.id.iv_vip_logo;
            ImageView ivVipLogo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivVipLogo == null) {
                break missingId;
            }

            id = R.id.rcv_vip_task;
            RecyclerView rcvVipTask = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rcvVipTask == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView tvExchange = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_task must exist like every other id; if it is absent, bind throws before tv_tip
            // is searched.
            id = R.id.tv_task;
            TextView tvTask = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; getRoot later returns it through
            // the root field.
            return new VipWelfareBinding((RelativeLayout) rootView, civCover, cltVip, cltVipInfo,
                    ivVipLogo, rcvVipTask, tvExchange, tvName, tvTask, tvTip,
                    tvVip);
        }
        // The numeric id is turned into its resource name so the error names the view as declared
        // in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
