/*
 * Holds the views of the dialog_buy_success layout so callers reach them through fields rather
 * than repeated id lookups. inflate builds the layout and hands its root to bind. bind checks
 * iv_cover, tv_ok and tv_title in that order, and either returns a binding or throws naming the
 * first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class BuySuccessDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvOk;

  /**
   * bind passes views here only after confirming each one is non-null, so the fields hold real
   * views when the binding comes from bind.
   */
  public BuySuccessDialogBinding(ConstraintLayout rootView, ImageView ivCover, TextView tvOk,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is null and attachToRoot is false, so the returned root is detached, and the caller
   * must attach getRoot() itself, for example as a dialog's content.
   */
  public static BuySuccessDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_buy_success, null, false));
  }

  public static BuySuccessDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // A break out of this labeled block skips the return and reaches the throw below with id still
    // set to the failed lookup. For example, if tv_ok is absent, id is R.id.tv_ok and tv_title is
    // never checked.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewFinder.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every id was found.
      return new BuySuccessDialogBinding((ConstraintLayout) rootView, ivCover, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
