/*
 * Wraps an inflated adapter_live_common_header tree with a LinearLayout root. The binding exposes
 * the banner and two RecyclerViews. bind checks the header's own ids in order and also binds three
 * included rows through LiveCommonBinding.bind. Each row must therefore contain all eleven ids
 * that method requires and have a FrameLayout root. A missing header id produces a
 * NullPointerException naming it, while a defect inside a row is reported by the nested bind with
 * the row's inner id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.liveplus.R;
import com.zhpan.bannerview.BannerViewPager;

import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class LiveCommonHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvHot;

  /**
   * cltHotRec, the three row bindings and tvHot are required arguments but are not stored; only
   * rootView, bannerView, rcv and rcvHot become fields.
   */
  public LiveCommonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull RelativeLayout cltHotRec,
      @NonNull LiveCommonBinding includeHot0, @NonNull LiveCommonBinding includeHot1,
      @NonNull LiveCommonBinding includeHot2, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvHot, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rcv = rcv;
    this.rcvHot = rcvHot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is detached and its layout_ attributes are not applied,
    // so the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.adapter_live_common_header, null, false));
  }

  @NonNull
  public static LiveCommonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each included row also has to contain a banner_view id, so this id occurs more than once
      // in the full tree.
      id = R.id.banner_view;
      BannerViewPager bannerView = (BannerViewPager) ViewFinder.find(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // clt_hot_rec must be a RelativeLayout and must exist, although the binding exposes no field
      // for it.
      id = R.id.clt_hot_rec;
      RelativeLayout cltHotRec = (RelativeLayout) ViewFinder.find(rootView, id);
      if (cltHotRec == null) {
        break missingId;
      }

      // The row view found here is passed to LiveCommonBinding.bind. That call throws its own
      // NullPointerException, naming for example id/tv_price, when the row lacks one of its ids,
      // and it throws ClassCastException when the row root is not a FrameLayout.
      id = R.id.include_hot0;
      View includeHot0 = ViewFinder.find(rootView, id);
      if (includeHot0 == null) {
        break missingId;
      }
      LiveCommonBinding binding_includeHot0 = LiveCommonBinding.bind(includeHot0);

      id = R.id.include_hot1;
      View includeHot1 = ViewFinder.find(rootView, id);
      if (includeHot1 == null) {
        break missingId;
      }
      LiveCommonBinding binding_includeHot1 = LiveCommonBinding.bind(includeHot1);

      id = R.id.include_hot2;
      View includeHot2 = ViewFinder.find(rootView, id);
      if (includeHot2 == null) {
        break missingId;
      }
      LiveCommonBinding binding_includeHot2 = LiveCommonBinding.bind(includeHot2);

      id = R.id.rcv;
      // findChildViewById searches only below rootView's children, so the root itself never
      // matches R.id.rcv.
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_hot;
      RecyclerView rcvHot = (RecyclerView) ViewFinder.find(rootView, id);
      if (rcvHot == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) ViewFinder.find(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup and all three nested binds have
      // succeeded.
      return new LiveCommonHeaderBinding((LinearLayout) rootView, bannerView, cltHotRec,
          binding_includeHot0, binding_includeHot1, binding_includeHot2, rcv, rcvHot, tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
