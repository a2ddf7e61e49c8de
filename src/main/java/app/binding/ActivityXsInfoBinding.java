/*
 * Maps the activity_xs_info layout onto typed fields. inflate() builds a detached view tree and
 * passes it to bind(), which walks a nested chain of id lookups. Each level runs only if the view
 * before it was non-null, and id is reassigned before every lookup so the thrown message can name
 * the first absent view. On success every found view and the cast root go to the constructor,
 * which stores them under 21 field names, six of which are second names for views already held by
 * other fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.game.R;
import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_xs_info. All 23 ids must be present or bind() throws.
 */
public final class ActivityXsInfoBinding implements ViewBinding {
  public final LinearLayout rootLayout;
  public final BannerViewPager bannerViewPager;
  public final ImageView playIcon;
  public final LottieAnimationView voiceAnimation;
  public final LinearLayout voiceLayout;
  public final TextView voiceDurationText;
  public final ImageView coverImage;
  public final RecyclerView recyclerView;
  public final RecyclerView jsRecyclerView;
  public final TextImageView authorView;
  public final TextImageView countView;
  public final TextImageView tipView;
  public final TextView labelText;
  public final TextView stText;
  public final TextView xjText;
  /**
   * The fields from bannerView down to tvSt are aliases. Each is assigned the same object as an
   * earlier field: bannerView is bannerViewPager, itemIvPlayIcon is playIcon, itemLlVoiceLayout is
   * voiceLayout, ivCover is coverImage, tivTip is tipView and tvSt is stText.
   */
  public final BannerViewPager bannerView;
  public final ImageView itemIvPlayIcon;
  public final LinearLayout itemLlVoiceLayout;
  public final ImageView ivCover;
  public final TextImageView tivTip;
  public final TextView tvSt;

  /**
   * Only 15 views are kept. progressLayout, cardView, titleBar, jsText, stTitleText, xjTitleText,
   * jsView, stView and xjView are required by bind() but have no field.
   */
  public ActivityXsInfoBinding(LinearLayout rootLayout, BannerViewPager bannerViewPager,
      ConstraintLayout progressLayout, CardView cardView, ImageView playIcon,
      LottieAnimationView voiceAnimation, LinearLayout voiceLayout, TextView voiceDurationText,
      ImageView coverImage, RecyclerView recyclerView, RecyclerView jsRecyclerView,
      LiveTitleBar titleBar, TextImageView authorView, TextImageView countView,
      TextImageView tipView, TextView jsText, TextView labelText, TextView stText,
      TextView stTitleText, TextView xjText, TextView xjTitleText, View jsView, View stView,
      View xjView) {
    // The constructor itself checks nothing, so a direct caller that passes null gets a null
    // field. Only bind() guarantees that every argument is non-null.
    this.rootLayout = rootLayout;
    this.bannerViewPager = bannerViewPager;
    this.playIcon = playIcon;
    this.voiceAnimation = voiceAnimation;
    this.voiceLayout = voiceLayout;
    this.voiceDurationText = voiceDurationText;
    this.coverImage = coverImage;
    this.recyclerView = recyclerView;
    this.jsRecyclerView = jsRecyclerView;
    this.authorView = authorView;
    this.countView = countView;
    this.tipView = tipView;
    this.labelText = labelText;
    this.stText = stText;
    this.xjText = xjText;
    // These six alias assignments must stay in step with the primary ones above. If the argument
    // feeding bannerViewPager changes but bannerView still takes the old one, the two names point
    // at different views.
    this.bannerView = bannerViewPager;
    this.itemIvPlayIcon = playIcon;
    this.itemLlVoiceLayout = voiceLayout;
    this.ivCover = coverImage;
    this.tivTip = tipView;
    this.tvSt = stText;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout that bind() cast from its argument, the same object inflate()
    // produced.
    return rootLayout;
  }

  public static ActivityXsInfoBinding inflate(LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller receives a free-standing
    // root.
    return bind(inflater.inflate(R.layout.activity_xs_info, null, false));
  }

  /**
   * The 23 lookups run in a fixed order, and the first null ends the chain. Adding a required view
   * means another nested level and another constructor argument in the same position.
   */
  public static ActivityXsInfoBinding bind(View rootView) {
    // id tracks the last lookup, so after an early exit it is the id of the missing view.
    int id;
    missing_id: {
      id = R.id.banner_view;
      // The lookups mix ViewBindings.findChildViewById, used for banner_view, rcv and title_bar,
      // with ViewFinder.find for all the others. Both results are only tested for null, so with
      // either call a missing view ends the chain the same way.
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager != null) {
        id = R.id.clt_progress;
        ConstraintLayout progressLayout = ViewFinder.find(rootView, id);
        if (progressLayout != null) {
          id = R.id.cv;
          CardView cardView = ViewFinder.find(rootView, id);
          if (cardView != null) {
            // Worked case: if item_iv_play_icon is absent, the chain stops with id equal to
            // R.id.item_iv_play_icon. None of the later lookups run, and the message ends with
            // that id's resource name.
            id = R.id.item_iv_play_icon;
            ImageView playIcon = ViewFinder.find(rootView, id);
            if (playIcon != null) {
              id = R.id.item_lav_voice;
              LottieAnimationView voiceAnimation = ViewFinder.find(rootView, id);
              if (voiceAnimation != null) {
                id = R.id.item_ll_voice_layout;
                LinearLayout voiceLayout = ViewFinder.find(rootView, id);
                if (voiceLayout != null) {
                  id = R.id.item_tv_voice_duration;
                  TextView voiceDurationText = ViewFinder.find(rootView, id);
                  if (voiceDurationText != null) {
                    id = R.id.iv_cover;
                    ImageView coverImage = ViewFinder.find(rootView, id);
                    if (coverImage != null) {
                      // rcv and rcv_js are both RecyclerViews and fill recyclerView and
                      // jsRecyclerView in that order. Swapping the two constructor arguments would
                      // compile and silently swap the lists.
                      id = R.id.rcv;
                      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                      if (recyclerView != null) {
                        id = R.id.rcv_js;
                        RecyclerView jsRecyclerView = ViewFinder.find(rootView, id);
                        if (jsRecyclerView != null) {
                          // title_bar must be found for bind() to succeed, although the
                          // constructor keeps no field for it.
                          id = R.id.title_bar;
                          LiveTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                          if (titleBar != null) {
                            id = R.id.tiv_author;
                            TextImageView authorView = ViewFinder.find(rootView, id);
                            if (authorView != null) {
                              id = R.id.tiv_count;
                              TextImageView countView = ViewFinder.find(rootView, id);
                              if (countView != null) {
                                id = R.id.tiv_tip;
                                TextImageView tipView = ViewFinder.find(rootView, id);
                                if (tipView != null) {
                                  // tv_js sits between tiv_tip and tv_label in the chain. If it is
                                  // missing, the lookups for labelText, stText and the later views
                                  // are never made.
                                  id = R.id.tv_js;
                                  TextView jsText = ViewFinder.find(rootView, id);
                                  if (jsText != null) {
                                    id = R.id.tv_label;
                                    TextView labelText = ViewFinder.find(rootView, id);
                                    if (labelText != null) {
                                      id = R.id.tv_st;
                                      TextView stText = ViewFinder.find(rootView, id);
                                      if (stText != null) {
                                        id = R.id.tv_st_title;
                                        TextView stTitleText = ViewFinder.find(rootView, id);
                                        if (stTitleText != null) {
                                          id = R.id.tv_xj;
                                          TextView xjText = ViewFinder.find(rootView, id);
                                          if (xjText != null) {
                                            id = R.id.tv_xj_title;
                                            TextView xjTitleText = ViewFinder.find(rootView, id);
                                            if (xjTitleText != null) {
                                              // These three only need to exist as plain Views.
                                              // They are checked but never stored.
                                              id = R.id.view_js;
                                              View jsView = ViewFinder.find(rootView, id);
                                              if (jsView != null) {
                                                id = R.id.view_st;
                                                View stView = ViewFinder.find(rootView, id);
                                                if (stView != null) {
                                                  id = R.id.view_xj;
                                                  View xjView = ViewFinder.find(rootView, id);
                                                  // view_xj is the last lookup in the chain. Control
                                                  // reaches the constructor only when it too is
                                                  // non-null.
                                                  if (xjView != null) {
                                                    // The root must be a LinearLayout or this cast
                                                    // throws, even though every child was found.
                                                    return new ActivityXsInfoBinding((LinearLayout) rootView, bannerViewPager, progressLayout, cardView, playIcon, voiceAnimation, voiceLayout, voiceDurationText, coverImage, recyclerView, jsRecyclerView, titleBar, authorView, countView, tipView, jsText, labelText, stText, stTitleText, xjText, xjTitleText, jsView, stView, xjView);
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind() never returns null or a partly filled binding. It either returns a binding whose
    // views were all found or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
