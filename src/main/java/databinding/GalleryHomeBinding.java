/*
 * View binding for fragment_gallery_home. Its LinearLayout root holds a MagicIndicator and a
 * ViewPager2. bind looks them up in that order and wraps them with the root. If one is missing, it
 * throws NullPointerException with that view's resource name. inflate uses no parent before
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.simple.gallery.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** The views of fragment_gallery_home: the category tabs over their pages. */
public final class GalleryHomeBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MagicIndicator mi;
  public final ViewPager2 vp2;

  public GalleryHomeBinding(LinearLayout rootView, MagicIndicator mi, ViewPager2 vp2) {
    this.rootView = rootView;
    this.mi = mi;
    this.vp2 = vp2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GalleryHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_gallery_home, null, false));
  }

  public static GalleryHomeBinding bind(View rootView) {
    // If the first lookup fails, id still names it when the error is built.
    int id = R.id.mi;
    MagicIndicator mi = ViewBindings.findChildViewById(rootView, id);
    if (mi != null) {
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 != null) {
        // Casting the root needs a LinearLayout at the top of the layout.
        return new GalleryHomeBinding((LinearLayout) rootView, mi, vp2);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
