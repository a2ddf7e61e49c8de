/*
 * Turns the fragment_flow_video layout into typed references. The inflate methods parse the layout
 * and pass the resulting tree to bind. bind looks up each required child and throws if one is
 * absent; otherwise it builds the binding. The root RelativeLayout is stored twice, as rootView
 * and as container, so getRoot and getRltRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class FlowVideoFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final RelativeLayout container;

  public final SmartRefreshLayout refreshLayout;

  public FlowVideoFragmentBinding(RelativeLayout rootView, RecyclerView recyclerView,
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

  public static FlowVideoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and the root is added only afterwards, so its layout
   * params still come from parent. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  public static FlowVideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlowVideoFragmentBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path while id still holds
    // the ID that failed. For example, if rcv is found but srl is not, id equals R.id.srl and the
    // exception names that resource.
    missingId: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a RelativeLayout, before srl is even
      // looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FlowVideoFragmentBinding(container, recyclerView, container, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public SmartRefreshLayout getSrl() { return refreshLayout; }
  public RelativeLayout getRltRoot() { return container; }
}
