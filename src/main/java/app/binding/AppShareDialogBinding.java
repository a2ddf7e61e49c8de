/*
 * Binds the dialog_app_share layout. bind finds the app icon, QR image, app name and the copy-link
 * and save-picture text views under a ConstraintLayout root, and throws a NullPointerException
 * naming the first id it cannot find. The constructor stores the root in two fields, rootView and
 * root, which refer to the same object; getRoot returns rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;
import com.simple.player.R;
import views.ViewFinder;

@SuppressWarnings("all")
public final class AppShareDialogBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** rootView under the name the permission callback reads. */
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivQr;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCopyUrl;

    @NonNull
    public final TextView tvSavePic;

    public AppShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
                                 @NonNull ImageView ivQr, @NonNull TextView tvAppName,
                                 @NonNull TextView tvCopyUrl, @NonNull TextView tvSavePic) {
        this.rootView = rootView;
        // Same reference as rootView; root lacks @NonNull but is never given another value, since
        // both fields are final and assigned here.
        this.root = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivQr = ivQr;
        this.tvAppName = tvAppName;
        this.tvCopyUrl = tvCopyUrl;
        this.tvSavePic = tvSavePic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set getRoot() as the
        // content itself.
        View view = inflater.inflate(R.layout.dialog_app_share, null, false);
        return bind(view);
    }

    @NonNull
    public static AppShareDialogBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup; if iv_app_icon and iv_qr exist but tv_app_name is
        // missing, the thrown message names tv_app_name.
        int id;
        missingId:
        {
            id = R.id.iv_app_icon;
            ImageView ivAppIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_qr;
            ImageView ivQr = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivQr == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_copy_url;
            TextView tvCopyUrl = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCopyUrl == null) {
                break missingId;
            }

            id = R.id.tv_save_pic;
            TextView tvSavePic = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSavePic == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AppShareDialogBinding((ConstraintLayout) rootView, ivAppIcon, ivQr, tvAppName,
                    tvCopyUrl, tvSavePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
