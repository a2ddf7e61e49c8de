/*
 * Holds typed references to fragment_top_list's tab indicator and pager, built either by inflating
 * the layout or by binding an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.simple.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding for fragment_top_list: the top list's tab row over its pages. */
public final class FragmentTopListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MagicIndicator indicator;

  public final ViewPager2 viewPager;

  public FragmentTopListBinding(LinearLayout rootView, MagicIndicator indicator,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTopListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so it still gets its layout params
    // from parent while attaching stays optional.
    View root = inflater.inflate(R.layout.fragment_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopListBinding bind(View rootView) {
    // id tracks the view being looked up, so after a break it names the first view that is
    // missing.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new FragmentTopListBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
