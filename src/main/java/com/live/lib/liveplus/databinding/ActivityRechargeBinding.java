/*
 * Gives typed access to the recharge screen's views. inflate builds the layout with no parent and
 * hands the root to bind. bind looks up each required child by ID in a fixed order, wraps the
 * included pay-way section in its own binding, and fails on the first view it cannot find. The
 * root is cast to LinearLayout, so the layout's root must be one.
 */
package com.live.lib.liveplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding.RechargeFootBinding;
import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.MarqueeView;
import com.live.lib.liveplus.R;

/** Binding for activity_recharge. */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LiveTitleBar titleBar;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final MarqueeView tvRechargeAd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view: bind finds the include's root under include_pay_way and
   * passes it to RechargeFootBinding.bind.
   */
  @NonNull
  public final RechargeFootBinding includePayWay;

  @NonNull
  public final TextView tvBill;

  public ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LiveTitleBar titleBar,
      @NonNull TextView tvDiamond,
      @NonNull MarqueeView tvRechargeAd,
      @NonNull RecyclerView recyclerView,
      @NonNull RechargeFootBinding includePayWay,
      @NonNull TextView tvBill) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDiamond = tvDiamond;
    this.tvRechargeAd = tvRechargeAd;
    this.recyclerView = recyclerView;
    this.includePayWay = includePayWay;
    this.tvBill = tvBill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree is detached, so the caller must
    // attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_recharge, null, false));
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // The labelled block sends any failed lookup past the constructor to the single error path
    // below, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.title_bar;
      LiveTitleBar titleBar = (LiveTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_recharge_ad;
      MarqueeView tvRechargeAd = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.include_pay_way;
      View includePayWay = ViewBindings.findChildViewById(rootView, id);
      if (includePayWay == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, before tv_bill is looked up.
      RechargeFootBinding binding_includePayWay = RechargeFootBinding.bind(includePayWay);

      id = R.id.tv_bill;
      TextView tvBill = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityRechargeBinding((LinearLayout) rootView, titleBar, tvDiamond, tvRechargeAd, recyclerView, binding_includePayWay, tvBill);
    }
    // getResourceName turns the numeric ID back into its full resource name, so a missing tv_bill
    // yields a name ending in id/tv_bill.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required ID ends here; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
