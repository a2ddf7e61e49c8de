/*
 * Binds fragment_ff, whose root is itself the SmartRefreshLayout. inflate parses the layout with
 * no parent, and bind checks the single required child rcv before wrapping the views. rootView and
 * refreshLayout hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class FragmentFfBinding implements ViewBinding {
  public final SmartRefreshLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public FragmentFfBinding(SmartRefreshLayout rootView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentFfBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied, so whoever adds the root to
    // a container supplies them.
    return bind(inflater.inflate(R.layout.fragment_ff, null, false));
  }

  public static FragmentFfBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so this cast throws ClassCastException unless the
      // layout root is a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFfBinding(refreshLayout, recyclerView, refreshLayout);
    }
    // Only reached by the break after rcv, so the message always names rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
