/*
 * Wraps the dialog_ad layout in a typed holder. inflate builds the view tree and hands it to bind,
 * which checks that the card, close icon and cover image exist under the root. bind then either
 * returns a binding over those views or throws. The fields are final and set once by the
 * constructor, so a binding always points at views from that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.LayoutBinding;
import com.simple.player.R;
import views.ViewFinder;

@SuppressWarnings("all")
public final class AdDialogBinding implements LayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    public AdDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
                           @NonNull ImageView ivClose, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the returned tree is not attached anywhere; the caller must add
        // getRoot() to a dialog or container itself.
        View view = inflater.inflate(R.layout.dialog_ad, null, false);
        return bind(view);
    }

    @NonNull
    public static AdDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the missing view; e.g.
        // if cv is found but iv_close is not, the message names iv_close.
        int id;
        missingId:
        {
            id = R.id.cv;
            CardView cardView = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root type fails this cast with
            // a ClassCastException rather than the missing-view error.
            return new AdDialogBinding((ConstraintLayout) rootView, cardView, ivClose, ivCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same CardView object as the cardView field.
     */
    public CardView getCv() { return cardView; }
}
