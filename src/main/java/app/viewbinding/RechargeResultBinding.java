/*
 * Gives typed access to the recharge result layout's root and its tvTxt text view. inflate creates
 * the layout with no parent. bind looks up six ids in order, stops at the first absent one and
 * throws naming it, then casts the root to ConstraintLayout. The constructor receives all six
 * found views but holds only tvTxt as a field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class RechargeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTxt;

  public RechargeResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LiveTitleBar titleBar, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull TextView tvTxt, @NonNull View view) {
    this.root = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, and its layout_ attributes are not applied until a parent
    // adds it.
    return bind(inflater.inflate(R.layout.activity_recharge_result, null, false));
  }

  @NonNull
  public static RechargeResultBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Uses the AndroidX helper, which searches the root's children and their subtrees but never
      // the root view itself. It returns null, and so triggers the tv_content error, when rootView
      // is not a ViewGroup.
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewFinder.find(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = (TextView) ViewFinder.find(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.view;
      // A plain View, so no cast limits which view type may carry this id.
      View view = ViewFinder.find(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all six lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RechargeResultBinding((ConstraintLayout) rootView, ivIcon, titleBar, tvContent,
          tvTip, tvTxt, view);
    }
    // The message uses the full resource name, for example ending in :id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
