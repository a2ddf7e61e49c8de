/*
 * Binds the five children of custom_right_top_more under a LinearLayout root, and offers four of
 * them again under second field names. inflate inflates the layout with no parent and hands it to
 * bind. bind looks the views up in a fixed order and stops at the first one missing, throwing with
 * its resource name. Otherwise it builds the binding, whose fields are all final and set once.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;

/** Binding for custom_right_top_more. */
public final class RightTopMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ImageView ivConnectCard;

  @NonNull
  public final ImageView ivClose;

  /** The same view as {@link #ivClose}, under the name TopMoreClickListener reads. */
  @NonNull
  public final ImageView closeView;

  /** The same view as {@link #tvRecommend}, under the name TopMoreClickListener reads. */
  @NonNull
  public final TextView recommendView;

  /** The same view as {@link #ivConnectCard}, under the name TopMoreClickListener reads. */
  @NonNull
  public final ImageView connectCardView;

  /** The same view as {@link #tvOnlineCount}, under the name TopMoreClickListener reads. */
  @NonNull
  public final TextView onlineCountView;

  public RightTopMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOnlineCount,
      @NonNull TextView tvRecommend,
      @NonNull ImageView ivConnectCard,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRecommend = tvRecommend;
    this.ivConnectCard = ivConnectCard;
    this.ivClose = ivClose;
    // Each alias gets the very object passed in, not a copy, so a listener set through either name
    // acts on the same view.
    this.closeView = ivClose;
    this.recommendView = tvRecommend;
    this.connectCardView = ivConnectCard;
    this.onlineCountView = tvOnlineCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RightTopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the root.
    return bind(inflater.inflate(R.layout.custom_right_top_more, null, false));
  }

  @NonNull
  public static RightTopMoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names exactly the view that was
    // missing. For example, if only iv_close is absent, the four earlier lookups pass and the
    // message names iv_close.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.iv_connect_card;
      ImageView ivConnectCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Runs only after all five views are found; the root must be a LinearLayout or the cast
      // throws.
      return new RightTopMoreBinding((LinearLayout) rootView, recyclerView, tvOnlineCount, tvRecommend, ivConnectCard, ivClose);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
