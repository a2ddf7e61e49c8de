/*
 * Binds the views of the activity_agent layout to final fields, from a fresh inflation or from an
 * existing root. bind checks eighteen child ids in a fixed order; the first missing one aborts
 * with a NullPointerException naming that resource, and only a complete set reaches the
 * constructor. Ten distinct child views are kept as fields next to the RelativeLayout root. Two of
 * them are exposed under a second name as well, so two fields can point at one view. The other
 * eight found views only gate success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.Binding;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import util.ViewFinder;

/**
 * Holds one bound view tree; every field is final and is set once in the constructor.
 */
public final class ActivityAgentBinding implements Binding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CircleImageView civCover;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAgentData;

    @NonNull
    public final TextView tvLevelIncome;
    /**
     * Same TextView as tvLevelIncome, found under R.id.tv_level_income; updates through either
     * name affect one view.
     */
    public final TextView tvRule;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPromote;

    @NonNull
    public final TextView tvSubordinate;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawCount;
    /**
     * Same TextView as tvWithdrawCount, found under R.id.tv_withdraw_count, not a separate view.
     */
    public final TextView tvBalance;

    /**
     * Arguments arrive from bind already non-null. cltAgentLevel, cltOperate, cltUserInfo,
     * lltIncome, lltLevelIncome, lltSummarize, titleBar and ivTopTitle are not stored, so callers
     * must look them up from rootView if they need them.
     */
    public ActivityAgentBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civCover,
            @NonNull RelativeLayout cltAgentLevel, @NonNull ConstraintLayout cltOperate,
            @NonNull ConstraintLayout cltUserInfo, @NonNull ImageView ivLevel, @NonNull LinearLayout lltIncome,
            @NonNull LinearLayout lltLevelIncome, @NonNull LinearLayout lltSummarize, @NonNull RecyclerView recyclerView,
            @NonNull LiveTitleBar titleBar, @NonNull TextView tvAgentData, @NonNull TextView tvLevelIncome,
            @NonNull TextView tvName, @NonNull TextView tvPromote, @NonNull TextView tvSubordinate,
            @NonNull ImageView ivTopTitle, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawCount) {
        this.rootView = rootView;
        this.civCover = civCover;
        this.ivLevel = ivLevel;
        this.recyclerView = recyclerView;
        this.tvAgentData = tvAgentData;
        this.tvLevelIncome = tvLevelIncome;
        this.tvRule = tvLevelIncome;
        this.tvName = tvName;
        this.tvPromote = tvPromote;
        this.tvSubordinate = tvSubordinate;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawCount = tvWithdrawCount;
        this.tvBalance = tvWithdrawCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgentBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the root detached, so the caller must add
        // getRoot() to a parent or set it as content.
        return bind(inflater.inflate(R.layout.activity_agent, null, false));
    }

    @NonNull
    public static ActivityAgentBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // A null from any lookup breaks to the error path after the block, with id left at that
        // lookup's identifier. Because the checks are sequential, if clt_operate and tv_name are
        // both absent, only clt_operate is reported.
        missingId: {
            id = R.id.civ_cover;
            CircleImageView civCover = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (civCover == null) {
                break missingId;
            }

            // Each cast must match the real class of the element under that id. A mismatch throws
            // ClassCastException before the null check is reached, not the missing-view error.
            id = R.id.clt_agent_level;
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

            id = R.id.llt_income;
            LinearLayout lltIncome = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (lltIncome == null) {
                break missingId;
            }

            id = R.id.llt_level_income;
            LinearLayout lltLevelIncome = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (lltLevelIncome == null) {
                break missingId;
            }

            id = R.id.llt_summarize;
            LinearLayout lltSummarize = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (lltSummarize == null) {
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

            id = R.id.tv_agent_data;
            TextView tvAgentData = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAgentData == null) {
                break missingId;
            }

            id = R.id.tv_level_income;
            TextView tvLevelIncome = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLevelIncome == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_promote;
            TextView tvPromote = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPromote == null) {
                break missingId;
            }

            id = R.id.tv_subordinate;
            TextView tvSubordinate = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSubordinate == null) {
                break missingId;
            }

            // The view under tv_top_title is cast to ImageView and reaches the constructor as
            // ivTopTitle. A TextView under that id would fail this cast.
            id = R.id.tv_top_title;
            ImageView tvTopTitle = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_count;
            TextView tvWithdrawCount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWithdrawCount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws, even after all eighteen
            // children were found.
            return new ActivityAgentBinding((RelativeLayout) rootView, civCover, cltAgentLevel, cltOperate,
                    cltUserInfo, ivLevel, lltIncome, lltLevelIncome, lltSummarize, recyclerView, titleBar, tvAgentData,
                    tvLevelIncome, tvName, tvPromote, tvSubordinate, tvTopTitle, tvWithdraw, tvWithdrawCount);
        }
        // Resolves the failing id to its full resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
