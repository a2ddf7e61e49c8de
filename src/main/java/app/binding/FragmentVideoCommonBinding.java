/*
 * Binds the shared video fragment layout, a RelativeLayout root containing a SmartRefreshLayout
 * and a RecyclerView, and adds getters for the list, the refresh layout and the root. An inflate
 * overload takes a parent and an attach flag, and the one-argument form delegates to it with a
 * null parent and false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout srl;

  public FragmentVideoCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcv, @NonNull RelativeLayout rootLayout,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.rootLayout = rootLayout;
    this.srl = srl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from the
    // root's layout_ attributes for that parent, while the actual attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_video_common, parent, false);
    // When attachToParent is true, parent must be non-null for addView. The one-argument inflate
    // passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The root cast directly, so it is the same object as rootView. A non-RelativeLayout root
      // throws ClassCastException here, before srl is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.srl;
      // srl is looked up after rcv, so if both are absent the message names rcv.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new FragmentVideoCommonBinding((RelativeLayout) rootView, rcv, rootLayout, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RecyclerView getRecyclerView() { return rcv; }
  public SmartRefreshLayout getRefreshLayout() { return srl; }
  /**
   * Returns the root cast to RelativeLayout, which is the same object that getRoot returns.
   */
  public RelativeLayout getRltRoot() { return rootLayout; }
}
