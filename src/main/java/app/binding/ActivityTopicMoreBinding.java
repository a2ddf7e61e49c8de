/*
 * Binds the more-topics layout, rooted at a RelativeLayout, which holds a main list, a tag list
 * and three TextImageView counters. bind checks seven required children, including a sort bar and
 * a title bar, before it constructs the binding. The main list is exposed as both rcv and
 * rcvVideo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class ActivityTopicMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcv;
  /**
   * rcvVideo is assigned the same RecyclerView as rcv, so the two fields can be used
   * interchangeably.
   */
  public final RecyclerView rcvVideo;

  @NonNull
  public final RecyclerView rcvTag;

  @NonNull
  public final TextImageView tivCount;

  @NonNull
  public final TextImageView tivDuration;

  @NonNull
  public final TextImageView tivTime;

  public ActivityTopicMoreBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcv,
      @NonNull RecyclerView rcvTag, @NonNull RelativeLayout rltSort,
      @NonNull LiveTitleBar titleBar, @NonNull TextImageView tivCount,
      @NonNull TextImageView tivDuration, @NonNull TextImageView tivTime) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.rcvVideo = rcv;
    this.rcvTag = rcvTag;
    this.tivCount = tivCount;
    this.tivDuration = tivDuration;
    this.tivTime = tivTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and left unattached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.activity_topic_more, null, false));
  }

  @NonNull
  public static ActivityTopicMoreBinding bind(@NonNull View rootView) {
    int id;
    // The order is rcv, rcv_tag, rlt_sort, title_bar, then the three counters. id holds whichever
    // ID was being checked when a lookup returned null, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv_tag;
      RecyclerView rcvTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.rlt_sort;
      RelativeLayout rltSort = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltSort == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityTopicMoreBinding((RelativeLayout) rootView, rcv, rcvTag, rltSort, titleBar,
          tivCount, tivDuration, tivTime);
    }
    // getResourceName resolves the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
