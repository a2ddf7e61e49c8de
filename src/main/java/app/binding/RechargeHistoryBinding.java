/*
 * Binds activity_recharge_history, a LinearLayout root holding a RecyclerView and a title bar.
 * inflate parses the layout without a parent, and bind checks both IDs before building the
 * binding. The root and the list are kept in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class RechargeHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public RechargeHistoryBinding(LinearLayout rootView, RecyclerView recyclerView,
      LiveTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RechargeHistoryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_recharge_history, null, false));
  }

  /**
   * rcv is checked before title_bar, so if both are missing the message names rcv. Once both are
   * found, the LinearLayout cast throws ClassCastException for any other root type.
   */
  public static RechargeHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rcv;
      // Searches only below the root; an rcv ID placed on the root view itself would count as
      // missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new RechargeHistoryBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
