/*
 * Binds the category child fragment layout: the root RelativeLayout, a RecyclerView with id rcv
 * and a SmartRefreshLayout with id srl, both found under that root. bind checks them in that order
 * and throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameCateChildBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final RecyclerView recyclerView;
  /**
   * This is the same object as rootLayout; both fields are set from the root view.
   */
  public final RelativeLayout contentLayout;
  public final SmartRefreshLayout refreshLayout;

  public FragmentGameCateChildBinding(
      RelativeLayout rootLayout,
      RecyclerView recyclerView,
      RelativeLayout contentLayout,
      SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentGameCateChildBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_game_cate_chiild, null, false));
  }

  public static FragmentGameCateChildBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // The root serves as both rootLayout and contentLayout, and the cast fails with
        // ClassCastException if the root is another type.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        id = R.id.srl;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
          return new FragmentGameCateChildBinding(contentLayout, recyclerView, contentLayout,
              refreshLayout);
        }
      }
    }
    // Reached only when a lookup returned null; id then names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
