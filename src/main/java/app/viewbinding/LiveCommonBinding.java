/*
 * Wraps an inflated adapter_live_common tree with a FrameLayout root. The binding stores nothing
 * but that root, so bind acts mainly as a presence check. It requires eleven child ids, from the
 * banner and level view through the city, count, name, price, tag and type texts, and throws a
 * NullPointerException naming the first absent one. LiveCommonHeaderBinding calls this bind once
 * for each of its three included rows, so every included row must satisfy the same checks.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.CustomLevelView;
import com.live.lib.liveplus.R;
import com.zhpan.bannerview.BannerViewPager;

import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class LiveCommonBinding implements ViewBinding {
  /**
   * This is the binding's only field; child views such as tv_price have to be looked up again from
   * getRoot() by callers.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * All twelve arguments are required, yet only rootView is kept, so the binding itself exposes no
   * child view.
   */
  public LiveCommonBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull ConstraintLayout cltRoot, @NonNull CustomLevelView custom_level,
      @NonNull ImageView ivCover, @NonNull TextView tvCity, @NonNull TextView tvCount,
      @NonNull TextView tvDownMicTip, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTag, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent returns the root unattached and without LayoutParams taken from its
    // layout_ attributes.
    return bind(inflater.inflate(R.layout.adapter_live_common, null, false));
  }

  @NonNull
  public static LiveCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block other than by the return means a lookup was null, and id still names that
    // lookup. For example, a missing tv_tag leaves id equal to R.id.tv_tag.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) ViewFinder.find(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.clt_root;
      ConstraintLayout cltRoot = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (cltRoot == null) {
        break missingId;
      }

      id = R.id.custom_level;
      CustomLevelView custom_level = (CustomLevelView) ViewFinder.find(rootView, id);
      if (custom_level == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // searches from each child of rootView, so an iv_cover id on the root view itself would not
      // satisfy this check.
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) ViewFinder.find(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewFinder.find(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_down_mic_tip;
      TextView tvDownMicTip = (TextView) ViewFinder.find(rootView, id);
      if (tvDownMicTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.find(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewFinder.find(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewFinder.find(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewFinder.find(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all eleven lookups have passed, so a wrong root type
      // surfaces as ClassCastException at the very end.
      return new LiveCommonBinding((FrameLayout) rootView, bannerView, cltRoot, custom_level,
          ivCover, tvCity, tvCount, tvDownMicTip, tvName, tvPrice, tvTag, tvType);
    }
    // The exception carries the full resource name of the failed id, so when this runs for an
    // included row, the name is that of an id inside the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
