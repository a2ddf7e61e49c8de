/*
 * Binds the topic details screen: a CoordinatorLayout holding a cover image, a collapsing toolbar,
 * sort and top bars, three TextImageView counters, a list, and title and content texts. bind
 * checks all eleven child IDs in a fixed order and builds the binding only after every one is
 * found. The constructor receives each found view but stores fields only for the cover, the list,
 * the counters and the two texts. The list and both texts are each stored under two field names
 * that point at the same view objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class ActivityTopicDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rcv;
  /**
   * Same RecyclerView object as rcv.
   */
  public final RecyclerView recyclerView;

  @NonNull
  public final TextImageView tivCount;

  @NonNull
  public final TextImageView tivDuration;

  @NonNull
  public final TextImageView tivTime;

  @NonNull
  public final TextView tvContent;
  /**
   * Alias of tvContent. Both fields refer to one TextView, so setting text through either one
   * changes the same view.
   */
  public final TextView contentText;

  @NonNull
  public final TextView tvTitle;
  /**
   * Alias of tvTitle, set from the same constructor argument.
   */
  public final TextView titleText;

  public ActivityTopicDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivCover, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull RecyclerView rcv, @NonNull RelativeLayout rltSort, @NonNull RelativeLayout rltTop,
      @NonNull TextImageView tivCount, @NonNull TextImageView tivDuration,
      @NonNull TextImageView tivTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rcv = rcv;
    this.recyclerView = rcv;
    this.tivCount = tivCount;
    this.tivDuration = tivDuration;
    this.tivTime = tivTime;
    this.tvContent = tvContent;
    this.contentText = tvContent;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, then every required view is checked
    // by bind.
    return bind(inflater.inflate(R.layout.activity_topic_details, null, false));
  }

  @NonNull
  public static ActivityTopicDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out to the
    // exception below with that ID. So a layout that lacks tiv_duration reports tiv_duration, even
    // though iv_cover through tiv_count succeeded, and toolbar and the texts are never looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rlt_sort;
      RelativeLayout rltSort = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltSort == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      RelativeLayout rltTop = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tiv_count;
      TextImageView tivCount = (TextImageView) ViewBindings.findChildViewById(rootView, id);
      if (tivCount == null) {
        break missingId;
      }

      id = R.id.tiv_duration;
      TextImageView tivDuration = (TextImageView) ViewBindings.findChildViewById(rootView, id);
      if (tivDuration == null) {
        break missingId;
      }

      id = R.id.tiv_time;
      TextImageView tivTime = (TextImageView) ViewBindings.findChildViewById(rootView, id);
      if (tivTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every required view was found. The root must be a CoordinatorLayout for this cast to
      // succeed.
      return new ActivityTopicDetailsBinding((CoordinatorLayout) rootView, ivCover, mainCollapsing,
          rcv, rltSort, rltTop, tivCount, tivDuration, tivTime, toolbar, tvContent, tvTitle);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
