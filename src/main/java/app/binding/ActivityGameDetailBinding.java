/*
 * Holds typed references to the views of the game detail layout, built either by inflating that
 * layout or by binding an already inflated root. bind looks up the ten required views by id in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws, naming
 * the first id that was not found. getRoot returns the RelativeLayout root that was passed in, so
 * the layout's root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.example.game.R;
import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class ActivityGameDetailBinding implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final BannerViewPager bannerViewPager;
  public final RoundCornerProgressBar progressBar;
  public final TextImageView rechargeView;
  public final TextImageView scoreView;
  public final TextView amountText;
  public final TextView contentText;
  public final TextView statusText;
  public final TextView tagText;
  public final TextView titleText;
  /**
   * pb, tivRecharge and tvStatus point to the same objects as progressBar, rechargeView and
   * statusText, because the constructor assigns each pair from one argument.
   */
  public final RoundCornerProgressBar pb;
  public final TextImageView tivRecharge;
  public final TextView tvStatus;

  public ActivityGameDetailBinding(RelativeLayout rootLayout,
      BannerViewPager bannerViewPager, RoundCornerProgressBar progressBar,
      LiveTitleBar titleBar, TextImageView rechargeView, TextImageView scoreView,
      TextView amountText, TextView contentText, TextView statusText, TextView tagText,
      TextView titleText) {
    this.rootLayout = rootLayout;
    this.bannerViewPager = bannerViewPager;
    this.progressBar = progressBar;
    this.rechargeView = rechargeView;
    this.scoreView = scoreView;
    this.amountText = amountText;
    this.contentText = contentText;
    this.statusText = statusText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.pb = progressBar;
    this.tivRecharge = rechargeView;
    this.tvStatus = statusText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static ActivityGameDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself; bind then resolves the children from that root.
    return bind(inflater.inflate(R.layout.activity_game_detail, null, false));
  }

  public static ActivityGameDetailBinding bind(View rootView) {
    // id always holds the id looked up last. When a lookup returns null, control falls out of the
    // nested ifs past the labelled block, and id then names the view that was missing.
    int id;
    missing_id: {
      id = R.id.banner_view;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager != null) {
        id = R.id.pb;
        RoundCornerProgressBar progressBar = ViewFinder.find(rootView, id);
        if (progressBar != null) {
          id = R.id.title_bar;
          LiveTitleBar titleBar = ViewFinder.find(rootView, id);
          if (titleBar != null) {
            id = R.id.tiv_recharge;
            TextImageView rechargeView = ViewFinder.find(rootView, id);
            if (rechargeView != null) {
              id = R.id.tiv_score;
              TextImageView scoreView = ViewFinder.find(rootView, id);
              if (scoreView != null) {
                id = R.id.tv_amount;
                TextView amountText = ViewFinder.find(rootView, id);
                if (amountText != null) {
                  id = R.id.tv_content;
                  TextView contentText = ViewFinder.find(rootView, id);
                  if (contentText != null) {
                    id = R.id.tv_status;
                    TextView statusText = ViewFinder.find(rootView, id);
                    if (statusText != null) {
                      id = R.id.tv_tag;
                      TextView tagText = ViewFinder.find(rootView, id);
                      if (tagText != null) {
                        id = R.id.tv_title2;
                        TextView titleText = ViewFinder.find(rootView, id);
                        if (titleText != null) {
                          // The cast throws ClassCastException if the layout's root is not a
                          // RelativeLayout.
                          return new ActivityGameDetailBinding((RelativeLayout) rootView,
                                  bannerViewPager, progressBar, titleBar, rechargeView, scoreView,
                                  amountText, contentText, statusText, tagText, titleText);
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
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    // For example, a missing tv_tag is reported by that full name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
