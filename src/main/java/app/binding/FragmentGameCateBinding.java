/*
 * Maps the fragment_game_cate layout onto typed fields. inflate() builds a detached tree for
 * bind(), which checks the status bar view, the indicator and the ViewPager2 in turn. It throws a
 * NullPointerException naming the first id that is missing. The constructor keeps the root, the
 * indicator and the pager. The status bar view must exist, but it is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.game.R;
import com.live.lib.common.view.StatusBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameCateBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final MagicIndicator indicator;
  public final ViewPager2 viewPager;

  public FragmentGameCateBinding(LinearLayout rootLayout,
      StatusBarView statusBarView, MagicIndicator indicator, ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentGameCateBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_game_cate, null, false));
  }

  /**
   * Ids are checked in the order fsbv, mi, vp2. The message names the first missing one.
   */
  public static FragmentGameCateBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.fsbv;
      // fsbv and mi are looked up with ViewFinder.find, while vp2 uses
      // ViewBindings.findChildViewById. All three results are only tested for null.
      StatusBarView statusBarView = ViewFinder.find(rootView, id);
      if (statusBarView != null) {
        id = R.id.mi;
        MagicIndicator indicator = ViewFinder.find(rootView, id);
        if (indicator != null) {
          id = R.id.vp2;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager != null) {
            // The root must be a LinearLayout or this cast throws.
            return new FragmentGameCateBinding((LinearLayout) rootView, statusBarView, indicator,
                viewPager);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means one of the three lookups returned null, and id still holds that
    // view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
