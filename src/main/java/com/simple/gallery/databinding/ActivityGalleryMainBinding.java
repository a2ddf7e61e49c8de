/*
 * Gives typed access to the main screen's views. inflate creates the layout with no parent, and
 * bind finds the five tab views and then the pager by ID, in a fixed order. The first missing ID
 * stops the lookups and leads to a single NullPointerException naming it. None of these members
 * carries a nullness annotation, though bind never passes null to the constructor.
 */
package com.simple.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.base.view.TextImageView;
import com.simple.gallery.R;

/** Binding for activity_gallery_main: the tab pages' ViewPager2 over five bottom tabs. */
public final class ActivityGalleryMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextImageView tivHome;

  public final TextImageView tivLive;

  public final TextImageView tivMe;

  public final TextImageView tivMsg;

  public final TextImageView tivPlayer;

  public final ViewPager2 vp2;

  public ActivityGalleryMainBinding(LinearLayout rootView, TextImageView tivHome,
      TextImageView tivLive, TextImageView tivMe, TextImageView tivMsg, TextImageView tivPlayer,
      ViewPager2 vp2) {
    this.rootView = rootView;
    this.tivHome = tivHome;
    this.tivLive = tivLive;
    this.tivMe = tivMe;
    this.tivMsg = tivMsg;
    this.tivPlayer = tivPlayer;
    this.vp2 = vp2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityGalleryMainBinding inflate(LayoutInflater inflater) {
    // Without a parent, layout parameters on the XML root are not applied, and the caller must
    // attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_gallery_main, null, false));
  }

  public static ActivityGalleryMainBinding bind(View rootView) {
    int id;
    // Any failed lookup jumps to the throw below with id still set to that view. For example, if
    // tiv_home, tiv_live and tiv_me are found but tiv_msg is not, the message ends in id/tiv_msg
    // and tiv_player is never looked up.
    missingId: {
      id = R.id.tiv_home;
      // findChildViewById is generic, so the cast is implicit here; a view of the wrong class
      // throws ClassCastException on this assignment.
      TextImageView tivHome = ViewBindings.findChildViewById(rootView, id);
      if (tivHome == null) {
        break missingId;
      }

      id = R.id.tiv_live;
      TextImageView tivLive = ViewBindings.findChildViewById(rootView, id);
      if (tivLive == null) {
        break missingId;
      }

      id = R.id.tiv_me;
      TextImageView tivMe = ViewBindings.findChildViewById(rootView, id);
      if (tivMe == null) {
        break missingId;
      }

      id = R.id.tiv_msg;
      TextImageView tivMsg = ViewBindings.findChildViewById(rootView, id);
      if (tivMsg == null) {
        break missingId;
      }

      id = R.id.tiv_player;
      TextImageView tivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tivPlayer == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout.
      return new ActivityGalleryMainBinding((LinearLayout) rootView, tivHome, tivLive, tivMe,
          tivMsg, tivPlayer, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
