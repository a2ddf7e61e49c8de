/*
 * Binds the version-update dialog layout, a LinearLayout root with a progress container, a close
 * icon, button and content containers, a SeekBar, and progress, title, content, update and version
 * texts. inflate hands a fresh tree to bind. bind checks ten children in a fixed order and throws
 * on the first one absent, so the stored views are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.simple.player.R;

import util.ViewFinder;

public final class VersionUpdateDialogBinding implements ViewBinding {

    public final ConstraintLayout clProgressLayout;
    public final ImageView ivClose;
    public final LinearLayout llBtnLayout;
    /**
     * Bound from seek_bar_progress; tvProgress is bound separately from tv_progress.
     */
    public final SeekBar seekBarProgress;
    public final TextView tvContent;
    public final TextView tvProgress;
    public final TextView tvUpdate;
    public final TextView tvVersion;

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;

    /**
     * Arguments are positional and several share a type. The second LinearLayout is ll_btn_layout,
     * stored in llBtnLayout. Of the five TextViews, the fourth is tv_update, stored in tvUpdate,
     * and the fifth is tv_version, stored in tvVersion. Reordering the arguments would compile but
     * swap views.
     */
    public VersionUpdateDialogBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, SeekBar seekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.clProgressLayout = constraintLayout;
        this.ivClose = imageView;
        this.llBtnLayout = linearLayout2;
        this.seekBarProgress = seekBar;
        this.tvContent = textView;
        this.tvProgress = textView2;
        this.tvUpdate = textView4;
        this.tvVersion = textView5;
    }

    /**
     * id is set before each lookup. For example, when tv_title is missing, seven earlier finds
     * have succeeded and the message names tv_title.
     */
    public static VersionUpdateDialogBinding bind(View view) {
        int id = R.id.cl_progress_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.cl_progress_layout);
        if (constraintLayout != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                id = R.id.ll_btn_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_btn_layout);
                if (linearLayout != null) {
                    id = R.id.ll_content_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_content_layout);
                    if (linearLayout2 != null) {
                        id = R.id.seek_bar_progress;
                        SeekBar seekBar = (SeekBar) ViewFinder.findChildViewById(view, R.id.seek_bar_progress);
                        if (seekBar != null) {
                            id = R.id.tv_content;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content);
                            if (textView != null) {
                                id = R.id.tv_progress;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_progress);
                                if (textView2 != null) {
                                    id = R.id.tv_title;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                                    if (textView3 != null) {
                                        id = R.id.tv_update;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_update);
                                        if (textView4 != null) {
                                            id = R.id.tv_version;
                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_version);
                                            if (textView5 != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a root that is not a LinearLayout raises
                                                // ClassCastException here.
                                                return new VersionUpdateDialogBinding((LinearLayout) view, constraintLayout, imageView, linearLayout, linearLayout2, seekBar, textView, textView2, textView3, textView4, textView5);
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
        // getResourceName maps the failing id to its resource name. Apart from the success return
        // above, this throw is the only way out of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static VersionUpdateDialogBinding inflate(LayoutInflater layoutInflater) {
        // The null parent with attachToRoot false leaves the root detached for the caller to
        // attach.
        return bind(layoutInflater.inflate(R.layout.dialog_version_update, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
