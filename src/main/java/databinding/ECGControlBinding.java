/*
 * View binding for the custom_ecg_control_view layout, whose FrameLayout root holds an ECGView.
 * inflate inflates the layout with no parent and hands it to bind, which looks up the child and
 * wraps both. If the child is missing, bind throws NullPointerException naming the missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;
import com.live.lib.liveplus.view.ECGView;

/** Binding for custom_ecg_control_view. */
public final class ECGControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ECGView ecgView;

  public ECGControlBinding(@NonNull FrameLayout rootView,
      @NonNull ECGView ecgView) {
    this.rootView = rootView;
    this.ecgView = ecgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ECGControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return bind(inflater.inflate(R.layout.custom_ecg_control_view, null, false));
  }

  @NonNull
  public static ECGControlBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block and falls through to the throw below, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.ecg_view;
      ECGView ecgView = (ECGView) ViewBindings.findChildViewById(rootView, id);
      if (ecgView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ECGControlBinding((FrameLayout) rootView, ecgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
