/*
 * Binds the views of the activity_game_history layout to typed fields. inflate() turns the layout
 * into a detached view tree and hands it to bind(), which looks up the list, the refresh layout
 * and the title bar by id, each only after the previous one was found. On success the constructor
 * keeps the root, the list and the refresh layout. On the first miss bind() throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.game.R;
import com.live.lib.base.view.LiveTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;

  /**
   * titleBar is taken so bind() can pass the title bar it checked, but no field keeps it and
   * nothing else reads it.
   */
  public ActivityGameHistoryBinding(ConstraintLayout rootLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LiveTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static ActivityGameHistoryBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached and its
    // layout_* attributes are not applied against any parent.
    return bind(inflater.inflate(R.layout.activity_game_history, null, false));
  }

  /**
   * Ids are checked in the order rcv, srl, title_bar. The message names the first missing one.
   */
  public static ActivityGameHistoryBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.rcv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.srl;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
          id = R.id.title_bar;
          LiveTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
          if (titleBar != null) {
            // The root must be a ConstraintLayout or this cast throws.
            return new ActivityGameHistoryBinding((ConstraintLayout) rootView, recyclerView,
                refreshLayout, titleBar);
          }
        }
      }
    }
    // id still holds the lookup that returned null. For example, if srl is absent, id is R.id.srl
    // and title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
