/*
 * Binds the activity_player_msg layout, a LinearLayout root with a MagicIndicator, a title bar, a
 * TextImageView with id tiv_read, a plain view and a ViewPager2. bind checks magic_indicator,
 * title_bar, tiv_read, view and vp2 in that order and throws naming the first one missing. When
 * all are found, the root, indicator, tivRead and pager are exposed as public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class PlayerMsgBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MagicIndicator magicIndicator;

  public final TextImageView tivRead;

  public final ViewPager2 vp2;

  /**
   * The parameters mirror the lookup order in bind, so a view added to the layout goes into the
   * same position in both.
   */
  public PlayerMsgBinding(LinearLayout rootView, MagicIndicator magicIndicator,
      LiveTitleBar titleBar, TextImageView tivRead, View view, ViewPager2 vp2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tivRead = tivRead;
    this.vp2 = vp2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlayerMsgBinding inflate(LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_player_msg, null, false));
  }

  public static PlayerMsgBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // On break, id holds the failing lookup. For example, a missing tiv_read is reported after
    // magic_indicator and title_bar pass, and view and vp2 are skipped.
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

      id = R.id.tiv_read;
      TextImageView tivRead = ViewFinder.findChildViewById(rootView, id);
      if (tivRead == null) {
        break missingId;
      }

      // The lookup accepts any View type for the id view.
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

      // The LinearLayout cast runs after all five lookups, so a root of another type throws
      // ClassCastException.
      return new PlayerMsgBinding((LinearLayout) rootView, magicIndicator, titleBar, tivRead, view,
          vp2);
    }
    // getResourceName yields the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
