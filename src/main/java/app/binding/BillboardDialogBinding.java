/*
 * Holds direct references to the title, content and OK views of the dialog_billboard2 layout, so
 * callers can fill and wire them without their own lookups. inflate builds the view tree with no
 * parent and hands it to bind. bind finds each required child by ID in a fixed order and either
 * returns a filled binding or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class BillboardDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextImageView tivTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    public BillboardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextImageView tivTitle,
                                  @NonNull TextView tvContent, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tivTitle = tivTitle;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BillboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the XML root's layout_ attributes are not
        // turned into LayoutParams, and the caller must attach the root itself, for example as
        // dialog content.
        View root = inflater.inflate(R.layout.dialog_billboard2, null, false);
        return bind(root);
    }

    @NonNull
    public static BillboardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it runs, so when the labeled block is left early, id holds
        // the first missing one; if tiv_title is found but tv_content is not, the message names
        // tv_content.
        missingId:
        {
            id = R.id.tiv_title;
            TextImageView tivTitle = (TextImageView) ViewFinder.findChildView(rootView, id);
            if (tivTitle != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) ViewFinder.findChildView(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_ok;
                    TextView tvOk = (TextView) ViewFinder.findChildView(rootView, id);
                    if (tvOk != null) {
                        // The root is cast to ConstraintLayout, so a tree with another root type
                        // fails with ClassCastException even when all three children exist.
                        return new BillboardDialogBinding((ConstraintLayout) rootView, tivTitle,
                                tvContent, tvOk);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
