/*
 * Binds the activity_more22 layout, a LinearLayout root with a BannerViewPager, a RecyclerView, a
 * SmartRefreshLayout, a sort row with three TextImageViews, and a title bar. bind resolves eight
 * ids in order, banner_view through tiv_time, and throws a NullPointerException naming the first
 * one missing. The RecyclerView and the refresh layout are each exposed under two field names, rcv
 * and recyclerView, and srl and refreshLayout, and each pair holds the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class MoreActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BannerViewPager bannerView;

  /**
   * rcv and recyclerView are set from the same argument, so either name reaches one RecyclerView.
   * Changing one assignment without the other would make the two names refer to different views.
   */
  public final RecyclerView rcv;
  public final RecyclerView recyclerView;

  public final RelativeLayout rltSort;

  /**
   * srl and refreshLayout share one SmartRefreshLayout in the same way.
   */
  public final SmartRefreshLayout srl;
  public final SmartRefreshLayout refreshLayout;

  public final TextImageView tivCount;

  public final TextImageView tivDuration;

  public final TextImageView tivTime;

  /**
   * The arguments follow the lookup order in bind. The three TextImageViews are adjacent, so
   * swapping them compiles but binds the count, duration and time fields to the wrong views.
   */
  public MoreActivityBinding(LinearLayout rootView, BannerViewPager bannerView,
      RecyclerView rcv, RelativeLayout rltSort, SmartRefreshLayout srl, LiveTitleBar titleBar,
      TextImageView tivCount, TextImageView tivDuration, TextImageView tivTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rcv = rcv;
    this.recyclerView = rcv;
    this.rltSort = rltSort;
    this.srl = srl;
    this.refreshLayout = srl;
    this.tivCount = tivCount;
    this.tivDuration = tivDuration;
    this.tivTime = tivTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MoreActivityBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, which returns a detached root
    // for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_more22, null, false));
  }

  public static MoreActivityBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // id is set before each lookup, so on break it names the failing view. With srl missing, the
    // message names srl, and title_bar and the three tiv ids are never searched.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewFinder.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewFinder.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rlt_sort;
      RelativeLayout rltSort = ViewFinder.findChildViewById(rootView, id);
      if (rltSort == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewFinder.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tiv_count;
      TextImageView tivCount = ViewFinder.findChildViewById(rootView, id);
      if (tivCount == null) {
        break missingId;
      }

      id = R.id.tiv_duration;
      TextImageView tivDuration = ViewFinder.findChildViewById(rootView, id);
      if (tivDuration == null) {
        break missingId;
      }

      id = R.id.tiv_time;
      TextImageView tivTime = ViewFinder.findChildViewById(rootView, id);
      if (tivTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eight lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new MoreActivityBinding((LinearLayout) rootView, bannerView, rcv, rltSort, srl,
          titleBar, tivCount, tivDuration, tivTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
