/*
 * Binds the activity_player_hd layout, a LinearLayout root holding a FragmentContainerView, a
 * title bar and a plain view. bind checks fcv, title_bar and view in order and throws a
 * NullPointerException naming the first id not found. Otherwise it returns a binding that exposes
 * the root and fcv.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class PlayerHdBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FragmentContainerView fcv;

  public PlayerHdBinding(LinearLayout rootView, FragmentContainerView fcv, LiveTitleBar titleBar,
      View view) {
    this.rootView = rootView;
    this.fcv = fcv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlayerHdBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_player_hd, null, false));
  }

  public static PlayerHdBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // A break carries the id of the failed lookup to the throw. If title_bar is missing, title_bar
    // is reported and view is never searched.
    missingId: {
      id = R.id.fcv;
      FragmentContainerView fcv = ViewFinder.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so another root type fails with ClassCastException
      // after the three lookups succeed.
      return new PlayerHdBinding((LinearLayout) rootView, fcv, titleBar, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
