/*
 * A view binding for a layout whose root is a FrameLayout with no id-bound children, so the
 * binding holds only the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.live.lib.liveplus.R;

/** Binding for include_brm. */
public final class IncludeBrmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IncludeBrmBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBrmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored on inflation.
    return bind(inflater.inflate(R.layout.include_brm, null, false));
  }

  @NonNull
  public static IncludeBrmBinding bind(@NonNull View rootView) {
    // The cast throws if the root is not a FrameLayout.
    return new IncludeBrmBinding((FrameLayout) rootView);
  }
}
