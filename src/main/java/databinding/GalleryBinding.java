/*
 * View binding for fragment_gallery. Its RelativeLayout root, exposed as rltRoot and returned by
 * getRoot, holds a SmartRefreshLayout and a RecyclerView. inflate inflates the layout with no
 * parent and passes it to bind. bind looks up refresh_layout, then recycler_view, and throws
 * NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.gallery.R;

/** The views of fragment_gallery: a pull-to-refresh list of gallery rows. */
public final class GalleryBinding implements ViewBinding {
  public final RelativeLayout rltRoot;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;

  public GalleryBinding(RelativeLayout rltRoot, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    this.rltRoot = rltRoot;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rltRoot;
  }

  public static GalleryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_gallery, null, false));
  }

  public static GalleryBinding bind(View rootView) {
    // The lookups run in order, and id keeps the last ID tried for the error message.
    int id = R.id.refresh_layout;
    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        // The root must be a RelativeLayout for the cast to succeed.
        return new GalleryBinding((RelativeLayout) rootView, refreshLayout, recyclerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
