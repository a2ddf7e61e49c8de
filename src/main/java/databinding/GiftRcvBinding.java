/*
 * View binding for custom_gift_rcv: a FrameLayout root holding one RecyclerView. inflate inflates
 * without a parent and passes the view to bind, which finds rcv and wraps it with the root. A
 * missing rcv makes bind throw NullPointerException with its resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;

/** Binding for custom_gift_rcv. */
public final class GiftRcvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  public GiftRcvBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRcvBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_gift_rcv, null, false));
  }

  @NonNull
  public static GiftRcvBinding bind(@NonNull View rootView) {
    int id;
    // break jumps past the return to the throw, and id still names rcv.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or the cast throws.
      return new GiftRcvBinding((FrameLayout) rootView, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
