/*
 * Binds the video-share dialog layout, a FrameLayout root with app-icon, cover and QR images plus
 * copy-link, name, save-picture, tip and URL texts. inflate supplies the tree to bind. bind
 * requires eight children in a fixed order and throws on the first one missing. The fields expose
 * the cover and QR images and four of the texts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.simple.player.R;

import util.ViewFinder;

public final class VideoShareDialogBinding implements ViewBinding {

    /**
     * Bound from iv_cover, the second ImageView bind finds.
     */
    public final ImageView ivCover;
    public final ImageView ivQr;

    public final FrameLayout rootView;
    public final TextView tvCopyUrl;
    public final TextView tvName;
    public final TextView tvSavePic;
    /**
     * Bound from tv_url, the fifth TextView in bind's order.
     */
    public final TextView tvUrl;

    /**
     * Arguments are positional. The ImageViews come as app icon, cover, QR, and the TextViews as
     * copy_url, name, save_pic, tip, url. The constructor reads the second and third images and
     * the first, second, third and fifth texts.
     */
    public VideoShareDialogBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = frameLayout;
        this.ivCover = imageView2;
        this.ivQr = imageView3;
        this.tvCopyUrl = textView;
        this.tvName = textView2;
        this.tvSavePic = textView3;
        this.tvUrl = textView5;
    }

    /**
     * Checks start with iv_app_icon, and id tracks the current lookup. For example, a missing
     * tv_save_pic is reported after five earlier finds succeeded.
     */
    public static VideoShareDialogBinding bind(View view) {
        int id = R.id.iv_app_icon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_app_icon);
        if (imageView != null) {
            id = R.id.iv_cover;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_cover);
            if (imageView2 != null) {
                id = R.id.iv_qr;
                ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_qr);
                if (imageView3 != null) {
                    id = R.id.tv_copy_url;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_copy_url);
                    if (textView != null) {
                        id = R.id.tv_name;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_name);
                        if (textView2 != null) {
                            id = R.id.tv_save_pic;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_save_pic);
                            if (textView3 != null) {
                                id = R.id.tv_tip;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_tip);
                                if (textView4 != null) {
                                    id = R.id.tv_url;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_url);
                                    if (textView5 != null) {
                                        // The root is cast to FrameLayout only after all eight
                                        // children are found.
                                        return new VideoShareDialogBinding((FrameLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static VideoShareDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached (null parent, not attached); the caller adds getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.dialog_video_share, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        // Returns the view bind received, i.e. the whole dialog layout.
        return this.rootView;
    }

}
