/*
 * Binds the dialog_exchange layout: an EditText and two text views with ids tv_cancel and tv_ok
 * under a ConstraintLayout root. bind checks et, tv_cancel and tv_ok in order and throws naming
 * the first one absent. Otherwise all three views become public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class ExchangeDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText et;

  public final TextView tvCancel;

  public final TextView tvOk;

  public ExchangeDialogBinding(ConstraintLayout rootView, EditText et, TextView tvCancel,
      TextView tvOk) {
    this.rootView = rootView;
    this.et = et;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExchangeDialogBinding inflate(LayoutInflater inflater) {
    // The root gets no parent here, so whoever shows it adds getRoot() to a window or container.
    return bind(inflater.inflate(R.layout.dialog_exchange, null, false));
  }

  public static ExchangeDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // Breaking out of this block carries the last assigned id to the throw. For instance, a null
    // et reports et before tv_cancel or tv_ok are looked up.
    missingId: {
      id = R.id.et;
      EditText et = ViewFinder.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewFinder.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      return new ExchangeDialogBinding((ConstraintLayout) rootView, et, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
