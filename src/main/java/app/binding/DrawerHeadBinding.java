/*
 * Binds the view_drawer_head layout. bind requires the round cover image and two text views,
 * tv_name and tv_no, under a ConstraintLayout root. It throws a NullPointerException naming the
 * first id it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewFinder;

@SuppressWarnings("all")
public final class DrawerHeadBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clUserInfo;

    @NonNull
    public final CircleImageView ivCover;

    @NonNull
    public final TextView tvName;

    public DrawerHeadBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivCover,
                             @NonNull TextView tvName, @NonNull TextView tvNo) {
        this.rootView = rootView;
        // clUserInfo is not looked up by id; it is the root layout itself, so clUserInfo and
        // rootView are one object and changes made through either affect the whole header.
        this.clUserInfo = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerHeadBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_drawer_head, null, false);
        return bind(view);
    }

    @NonNull
    public static DrawerHeadBinding bind(@NonNull View rootView) {
        // Holds the current lookup's id, so a missing tv_no is reported by name even after the
        // first two lookups succeed.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            CircleImageView ivCover = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_no is required: if it is absent, bind throws even though the cover and name were
            // found.
            id = R.id.tv_no;
            TextView tvNo = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            return new DrawerHeadBinding((ConstraintLayout) rootView, ivCover, tvName, tvNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
