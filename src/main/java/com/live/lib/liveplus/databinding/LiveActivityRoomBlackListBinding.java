/*
 * Binds the room black list screen: a FrameLayout root whose one required child, container, is
 * also a FrameLayout. inflate returns a detached tree for the caller to attach. bind stops with a
 * NullPointerException naming the ID when container is missing.
 */
package com.live.lib.liveplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;

/** Binding for live_activity_room_black_list. */
public final class LiveActivityRoomBlackListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public LiveActivityRoomBlackListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityRoomBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.live_activity_room_black_list, null, false));
  }

  @NonNull
  public static LiveActivityRoomBlackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The explicit cast throws ClassCastException if the view with this ID is not a FrameLayout;
      // a null result takes the break instead.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a FrameLayout.
      return new LiveActivityRoomBlackListBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
