/*
 * View binding for view_gallery_ad_header. Its LinearLayout root holds a MarqueeView and a
 * BannerViewPager. inflate builds the view with the parent's layout params, adds it to the parent
 * if asked, and then binds it. bind looks up the two children in order and wraps them. If either
 * is missing, bind throws NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.lib.base.view.MarqueeView;
import com.simple.gallery.R;
import com.zhpan.bannerview.BannerViewPager;

/** The views of view_gallery_ad_header: the notice line over the banner. */
public final class GalleryAdHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MarqueeView marque;
  public final BannerViewPager bannerView;

  public GalleryAdHeaderBinding(LinearLayout rootView, MarqueeView marque, BannerViewPager bannerView) {
    this.rootView = rootView;
    this.marque = marque;
    this.bannerView = bannerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GalleryAdHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's LayoutParams. Attaching is done by
    // hand on the next line.
    View root = inflater.inflate(R.layout.view_gallery_ad_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static GalleryAdHeaderBinding bind(View rootView) {
    // id always holds the view being looked up, so the error names the first one missing.
    int id = R.id.marque;
    MarqueeView marque = ViewBindings.findChildViewById(rootView, id);
    if (marque != null) {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView != null) {
        // The cast needs the root to be a LinearLayout.
        return new GalleryAdHeaderBinding((LinearLayout) rootView, marque, bannerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
