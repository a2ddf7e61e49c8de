/*
 * Wraps an inflated live_dialog_apply_mic tree, exposing its ConstraintLayout root, a RecyclerView
 * and an OK text view. inflate passes a new detached tree to bind, and bind checks rcv and then
 * tv_ok, throwing a NullPointerException naming whichever is absent first.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.liveplus.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class LiveDialogApplyMicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvOk;

  public LiveDialogApplyMicBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcv,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.live_dialog_apply_mic, null, false));
  }

  @NonNull
  public static LiveDialogApplyMicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv;
      // findChildViewById searches from the root's children and returns null for a root that is
      // not a ViewGroup, so the root itself cannot count as rcv.
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewFinder.find(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new LiveDialogApplyMicBinding((ConstraintLayout) rootView, rcv, tvOk);
    }
    // id still holds the failed lookup's id, so the message ends with id/rcv or id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
