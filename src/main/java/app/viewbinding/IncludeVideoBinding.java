/*
 * A view binding for a layout with a FrameLayout root and no id-bound children; the only thing it
 * exposes is that root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.live.lib.liveplus.R;

/** Binding for include_video. */
public final class IncludeVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IncludeVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.include_video, null, false));
  }

  @NonNull
  public static IncludeVideoBinding bind(@NonNull View rootView) {
    // The cast throws when the root is not a FrameLayout.
    return new IncludeVideoBinding((FrameLayout) rootView);
  }
}
