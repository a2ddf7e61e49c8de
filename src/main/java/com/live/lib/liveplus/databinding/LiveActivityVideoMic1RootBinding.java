/*
 * Binds a screen made of a FrameLayout root with one ViewPager2 child, view_pager. inflate builds
 * the layout without a parent and passes it to bind. bind fails with a NullPointerException
 * carrying the resource name when the pager is missing.
 */
package com.live.lib.liveplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.live.lib.liveplus.R;

/** Binding for live_activity_video_mic1_root. */
public final class LiveActivityVideoMic1RootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LiveActivityVideoMic1RootBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityVideoMic1RootBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.live_activity_video_mic1_root, null, false));
  }

  @NonNull
  public static LiveActivityVideoMic1RootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      // The view under view_pager must be a ViewPager2; a view of another class throws
      // ClassCastException here, not the missing-view error.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout must have that root type.
      return new LiveActivityVideoMic1RootBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
