/*
 * View binding for custom_public_screen. A FrameLayout root holds a RecyclerView, an ImageView and
 * a TextView. bind looks them up in that order, as rcv, iv_new_message and tv_news_count. On the
 * first miss it throws NullPointerException naming that ID, otherwise it wraps all four views.
 * inflate inflates with no parent and then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;

/** Binding for custom_public_screen. */
public final class PublicScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final TextView tvNewsCount;

  public PublicScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcv,
      @NonNull ImageView ivNewMessage,
      @NonNull TextView tvNewsCount) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.ivNewMessage = ivNewMessage;
    this.tvNewsCount = tvNewsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_public_screen, null, false));
  }

  @NonNull
  public static PublicScreenBinding bind(@NonNull View rootView) {
    int id;
    // break exits this block to the throw, with id still set to the view that failed.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // Reached only when rcv exists, so the error always names the earliest missing view.
      id = R.id.iv_new_message;
      ImageView ivNewMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_news_count;
      TextView tvNewsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PublicScreenBinding((FrameLayout) rootView, rcv, ivNewMessage, tvNewsCount);
    }
    // The resource name, rather than the raw int, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
