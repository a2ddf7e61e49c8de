/*
 * Gives typed access to the recharge footer layout's two pay-option rows. inflate creates the
 * layout with no parent. bind looks up eight ids in a fixed order, throws with the resource name
 * of the first missing one, and casts the root to ConstraintLayout. Each row is stored under two
 * field names that point to one object. A listener set through either name is therefore set on the
 * same view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.liveplus.R;

import viewutil.ViewFinder;

public final class RechargeFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final LinearLayout wchatPayLayout;

  /** The same view as {@link #aliPayLayout}, under its id's name. */
  @NonNull
  public final LinearLayout itemFootLlAliPayLayout;

  /** The same view as {@link #wchatPayLayout}, under its id's name. */
  @NonNull
  public final LinearLayout itemFootLlWchatPayLayout;

  /**
   * Each of the two row arguments is assigned to two fields. The other six view arguments must be
   * found by bind but get no field here.
   */
  public RechargeFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFootIvAliIcon, @NonNull ImageView itemFootIvWchatIcon,
      @NonNull LinearLayout itemFootLlAliPayLayout,
      @NonNull LinearLayout itemFootLlWchatPayLayout,
      @NonNull TextView itemFootTvAliPayText, @NonNull TextView itemFootTvSelectPayMethod,
      @NonNull TextView itemFootTvWchatPayText, @NonNull LinearLayout llFootPayTypeLayout) {
    this.root = rootView;
    this.aliPayLayout = itemFootLlAliPayLayout;
    this.wchatPayLayout = itemFootLlWchatPayLayout;
    this.itemFootLlAliPayLayout = itemFootLlAliPayLayout;
    this.itemFootLlWchatPayLayout = itemFootLlWchatPayLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RechargeFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, the root's layout_ attributes are not applied until
    // the caller adds it to a container.
    return bind(inflater.inflate(R.layout.item_recharge_foot_layout, null, false));
  }

  @NonNull
  public static RechargeFootBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // The order of the lookups decides which id the error names when several are missing.
      id = R.id.item_foot_iv_ali_icon;
      ImageView itemFootIvAliIcon = (ImageView) ViewFinder.find(rootView, id);
      if (itemFootIvAliIcon == null) {
        break missingId;
      }

      id = R.id.item_foot_iv_wchat_icon;
      ImageView itemFootIvWchatIcon = (ImageView) ViewFinder.find(rootView, id);
      if (itemFootIvWchatIcon == null) {
        break missingId;
      }

      // Both icons are checked before either row. A layout that lacks one icon and one row
      // therefore reports the icon.
      id = R.id.item_foot_ll_ali_pay_layout;
      LinearLayout itemFootLlAliPayLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (itemFootLlAliPayLayout == null) {
        break missingId;
      }

      id = R.id.item_foot_ll_wchat_pay_layout;
      LinearLayout itemFootLlWchatPayLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (itemFootLlWchatPayLayout == null) {
        break missingId;
      }

      id = R.id.item_foot_tv_ali_pay_text;
      TextView itemFootTvAliPayText = (TextView) ViewFinder.find(rootView, id);
      if (itemFootTvAliPayText == null) {
        break missingId;
      }

      id = R.id.item_foot_tv_select_pay_method;
      TextView itemFootTvSelectPayMethod = (TextView) ViewFinder.find(rootView, id);
      if (itemFootTvSelectPayMethod == null) {
        break missingId;
      }

      id = R.id.item_foot_tv_wchat_pay_text;
      TextView itemFootTvWchatPayText = (TextView) ViewFinder.find(rootView, id);
      if (itemFootTvWchatPayText == null) {
        break missingId;
      }

      id = R.id.ll_foot_pay_type_layout;
      // Last lookup. Passing it means every required id is present.
      LinearLayout llFootPayTypeLayout = (LinearLayout) ViewFinder.find(rootView, id);
      if (llFootPayTypeLayout == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a ConstraintLayout throws ClassCastException only
      // here, after all eight lookups pass.
      return new RechargeFootBinding((ConstraintLayout) rootView, itemFootIvAliIcon,
          itemFootIvWchatIcon, itemFootLlAliPayLayout, itemFootLlWchatPayLayout,
          itemFootTvAliPayText, itemFootTvSelectPayMethod, itemFootTvWchatPayText,
          llFootPayTypeLayout);
    }
    // For example, a missing item_foot_ll_wchat_pay_layout gives a message ending in
    // :id/item_foot_ll_wchat_pay_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
