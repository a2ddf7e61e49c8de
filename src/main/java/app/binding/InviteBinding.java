/*
 * Gathers the views of activity_invite under a FrameLayout root: the QR container and image, app
 * name, code, copy-link, go-to and save-picture views. inflate creates the tree detached, and bind
 * resolves fourteen IDs in sequence, from clt_qr to tv_step_title, throwing on the first absent
 * one. All fourteen must exist, but the constructor keeps only seven of them plus the root. The
 * step image and texts, title image, top cover, title bar and code tip are checked for presence
 * and then discarded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class InviteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cltQr;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCopyUrl;

    @NonNull
    public final TextView tvGoto;

    @NonNull
    public final TextView tvSavePic;

    /**
     * Parameters follow bind's lookup order; fifteen come in and eight are assigned. Exposing a
     * discarded view needs only a new field and an assignment here, since bind already passes
     * every found view.
     */
    public InviteBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cltQr,
                         @NonNull ImageView ivQr, @NonNull ImageView ivStep, @NonNull ImageView ivTitle,
                         @NonNull ImageView ivTopCover, @NonNull LiveTitleBar titleBar, @NonNull TextView tvAppName,
                         @NonNull TextView tvCode, @NonNull TextView tvCodeTip, @NonNull TextView tvCopyUrl,
                         @NonNull TextView tvGoto, @NonNull TextView tvSavePic, @NonNull TextView tvStepContent,
                         @NonNull TextView tvStepTitle) {
        // Only these eight assignments decide what callers can reach; the views left out here are
        // still required by bind.
        this.rootView = rootView;
        this.cltQr = cltQr;
        this.ivQr = ivQr;
        this.tvAppName = tvAppName;
        this.tvCode = tvCode;
        this.tvCopyUrl = tvCopyUrl;
        this.tvGoto = tvGoto;
        this.tvSavePic = tvSavePic;
    }

    /**
     * Returns the FrameLayout root typed as View, as the ViewBinding interface requires; callers
     * needing FrameLayout methods use rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent, so its layout_ attributes are not applied until the
        // caller attaches getRoot().
        View root = inflater.inflate(R.layout.activity_invite, null, false);
        return bind(root);
    }

    @NonNull
    public static InviteBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. For example, if the first eleven views are found
        // and tv_save_pic is absent, the block exits with id = R.id.tv_save_pic, and the two step
        // views after it are never searched.
        missingId:
        {
            id = R.id.clt_qr;
            ConstraintLayout cltQr = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (cltQr != null) {
                id = R.id.iv_qr;
                ImageView ivQr = (ImageView) ViewFinder.findChildView(rootView, id);
                if (ivQr != null) {
                    id = R.id.iv_step;
                    ImageView ivStep = (ImageView) ViewFinder.findChildView(rootView, id);
                    if (ivStep != null) {
                        id = R.id.iv_title;
                        ImageView ivTitle = (ImageView) ViewFinder.findChildView(rootView, id);
                        if (ivTitle != null) {
                            id = R.id.iv_top_cover;
                            ImageView ivTopCover = (ImageView) ViewFinder.findChildView(rootView, id);
                            if (ivTopCover != null) {
                                // title_bar is cast to LiveTitleBar, so a view of another type
                                // under that ID throws ClassCastException instead of the
                                // missing-view error.
                                id = R.id.title_bar;
                                LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildView(rootView, id);
                                if (titleBar != null) {
                                    id = R.id.tv_app_name;
                                    TextView tvAppName = (TextView) ViewFinder.findChildView(rootView, id);
                                    if (tvAppName != null) {
                                        id = R.id.tv_code;
                                        TextView tvCode = (TextView) ViewFinder.findChildView(rootView, id);
                                        if (tvCode != null) {
                                            id = R.id.tv_code_tip;
                                            TextView tvCodeTip = (TextView) ViewFinder.findChildView(rootView, id);
                                            if (tvCodeTip != null) {
                                                id = R.id.tv_copy_url;
                                                TextView tvCopyUrl = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (tvCopyUrl != null) {
                                                    id = R.id.tv_goto;
                                                    TextView tvGoto = (TextView) ViewFinder.findChildView(rootView, id);
                                                    if (tvGoto != null) {
                                                        id = R.id.tv_save_pic;
                                                        TextView tvSavePic = (TextView) ViewFinder.findChildView(rootView, id);
                                                        if (tvSavePic != null) {
                                                            id = R.id.tv_step_content;
                                                            TextView tvStepContent = (TextView) ViewFinder.findChildView(rootView, id);
                                                            if (tvStepContent != null) {
                                                                id = R.id.tv_step_title;
                                                                TextView tvStepTitle = (TextView) ViewFinder.findChildView(rootView, id);
                                                                if (tvStepTitle != null) {
                                                                    // Casting the root to FrameLayout means this binding
                                                                    // fits only trees whose root is a FrameLayout; other
                                                                    // root types fail here after all fourteen lookups
                                                                    // succeeded.
                                                                    return new InviteBinding((FrameLayout) rootView,
                                                                            cltQr, ivQr, ivStep, ivTitle, ivTopCover,
                                                                            titleBar, tvAppName, tvCode, tvCodeTip,
                                                                            tvCopyUrl, tvGoto, tvSavePic, tvStepContent,
                                                                            tvStepTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the failed ID into its package:type/entry name so the message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
