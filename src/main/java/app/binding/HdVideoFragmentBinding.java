/*
 * Binds fragment_hd_video to its RelativeLayout root, a RecyclerView and a SmartRefreshLayout.
 * inflate parses the layout without a parent and hands the tree to bind. bind returns a binding
 * only when both children are found, and it stores the same RelativeLayout in rootView and
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class HdVideoFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final RelativeLayout container;

  public final SmartRefreshLayout refreshLayout;

  public HdVideoFragmentBinding(RelativeLayout rootView, RecyclerView recyclerView,
      RelativeLayout container, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HdVideoFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_hd_video, null, false));
  }

  /**
   * Lookups run in the order rcv, then srl, and the first miss decides which ID is reported. The
   * root cast sits between them, so a wrong root type surfaces as ClassCastException only after
   * rcv has been found.
   */
  public static HdVideoFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HdVideoFragmentBinding(container, recyclerView, container, refreshLayout);
    }
    // getResourceName yields the full package:type/entry name of the missing ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
