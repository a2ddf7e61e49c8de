/*
 * Binds the activity_player_main layout, a ConstraintLayout root with a bottom LinearLayout, a
 * view with id v_line and a ViewPager2. bind checks ll_bottom_layout, v_line and vp2 in order and
 * throws a NullPointerException naming the first one absent; otherwise it returns a binding
 * holding the root and the bottom layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class PlayerMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llBottomLayout;

  /**
   * The view argument comes from the lookup of R.id.v_line, not R.id.view as in the neighbouring
   * bindings.
   */
  public PlayerMainBinding(ConstraintLayout rootView, LinearLayout llBottomLayout, View view,
      ViewPager2 vp2) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlayerMainBinding inflate(LayoutInflater inflater) {
    // The null parent with attachToRoot false returns a detached root for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_player_main, null, false));
  }

  public static PlayerMainBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // id is updated before each lookup, so a missing v_line yields a message naming v_line, and
    // vp2 is not searched.
    missingId: {
      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewFinder.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewFinder.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type throws
      // ClassCastException instead.
      return new PlayerMainBinding((ConstraintLayout) rootView, llBottomLayout, view, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
