/*
 * Binds the activity_player_ff layout, a LinearLayout root with a MagicIndicator, a title bar, a
 * plain view and a ViewPager2. bind checks magic_indicator, title_bar, view and vp2 in that order
 * and throws naming the first one missing. When all are found, it returns a binding whose fields
 * expose the root, the indicator and the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class PlayerFfBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MagicIndicator magicIndicator;

  public final ViewPager2 vp2;

  public PlayerFfBinding(LinearLayout rootView, MagicIndicator magicIndicator,
      LiveTitleBar titleBar, View view, ViewPager2 vp2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vp2 = vp2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlayerFfBinding inflate(LayoutInflater inflater) {
    // The null parent leaves the returned root detached, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_player_ff, null, false));
  }

  public static PlayerFfBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // On break, id still holds the id of the failing lookup. For example, a layout with no vp2
    // reports vp2 after the first three lookups pass.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewFinder.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The id view is matched as a plain View, so a widget of any type carrying that id passes.
      id = R.id.view;
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewFinder.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The LinearLayout cast follows all four lookups, so a different root type throws
      // ClassCastException rather than the missing-view message.
      return new PlayerFfBinding((LinearLayout) rootView, magicIndicator, titleBar, view, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
