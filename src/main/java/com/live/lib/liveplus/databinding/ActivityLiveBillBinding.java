/*
 * Holds the bill layout's LinearLayout root with its back icon, refresh layout and list. inflate
 * builds the layout detached and passes it to bind, which looks up the three children by id in
 * that order and stops at the first one missing.
 */
package com.live.lib.liveplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for activity_live_bill. */
public final class ActivityLiveBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rvUserRecharge;

  public ActivityLiveBillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout srl,
      @NonNull RecyclerView rvUserRecharge) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.srl = srl;
    this.rvUserRecharge = rvUserRecharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBillBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout has no parent and is not attached, so the caller must add getRoot to a hierarchy
    // itself.
    return bind(inflater.inflate(R.layout.activity_live_bill, null, false));
  }

  @NonNull
  public static ActivityLiveBillBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; for example,
    // with srl absent, ivBack is found and the message names srl.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_user_recharge;
      RecyclerView rvUserRecharge = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserRecharge == null) {
        break missingId;
      }

      // The cast is unchecked, so the root must be a LinearLayout.
      return new ActivityLiveBillBinding((LinearLayout) rootView, ivBack, srl, rvUserRecharge);
    }
    // getResourceName gives the id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
