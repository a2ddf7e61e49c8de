/*
 * Maps the fragment_me layout onto typed fields. inflate parses the layout without a parent. bind
 * then resolves twenty-five required views by ID in a fixed order and throws NullPointerException
 * for the first one that is absent. Once every view is found, the root is cast to ScrollView and
 * the constructor stores the views into public final fields. The get methods return some of those
 * fields under names that follow the layout IDs rather than the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.TextImageView;
import com.live.lib.common.view.StatusBarView;
import com.simple.player.R;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class MeFragmentBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Comes from the banner_view ID. It is the only view in this class looked up through ViewFinder;
   * every other view uses ViewBindings.findChildViewById.
   */
  public final BannerViewPager bannerViewPager;

  public final CircleImageView coverImage;

  public final ConstraintLayout diamondLayout;

  public final ConstraintLayout promoteLayout;

  public final ConstraintLayout vipLayout;

  public final ImageView drawerIcon;

  /**
   * Found under iv_vip_logo, not iv_vip; the view under iv_vip is a different ImageView.
   */
  public final ImageView vipInfoIcon;

  public final RecyclerView recyclerView;

  /**
   * Found under tiv_id_card and also returned by getTivIdCard.
   */
  public final TextImageView idCardView;

  public final TextView diamondText;

  public final TextView editInfoText;

  public final TextView fansText;

  public final TextView followText;

  public final TextView idText;

  public final TextView inviteCodeText;

  public final TextView likesText;

  public final TextView nameText;

  public final TextView superiorsText;

  public final TextView switchAccountText;

  /**
   * Parameters follow the order in which bind resolves the IDs, which is alphabetical by ID name.
   * Many neighbouring parameters share a type, such as the ConstraintLayouts and the TextViews.
   * Swapping two of them still compiles but silently binds the wrong view, so keep this list and
   * the call in bind aligned.
   */
  public MeFragmentBinding(ScrollView rootView, BannerViewPager bannerViewPager,
      CircleImageView coverImage, ConstraintLayout diamondLayout, ConstraintLayout promoteLayout,
      ConstraintLayout vipLayout, StatusBarView fsb, ImageView diamondIcon, ImageView drawerIcon,
      ImageView vipIcon, ImageView vipInfoIcon, RecyclerView recyclerView,
      ConstraintLayout rootLayout, RelativeLayout topLayout, TextImageView idCardView,
      TextView diamondText, TextView editInfoText, TextView fansText, TextView followText,
      TextView idText, TextView inviteCodeText, TextView likesText, TextView nameText,
      TextView superiorsText, TextView switchAccountText, TextView vipText) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.coverImage = coverImage;
    this.diamondLayout = diamondLayout;
    this.promoteLayout = promoteLayout;
    this.vipLayout = vipLayout;
    this.drawerIcon = drawerIcon;
    this.vipInfoIcon = vipInfoIcon;
    this.recyclerView = recyclerView;
    this.idCardView = idCardView;
    this.diamondText = diamondText;
    this.editInfoText = editInfoText;
    this.fansText = fansText;
    this.followText = followText;
    this.idText = idText;
    this.inviteCodeText = inviteCodeText;
    this.likesText = likesText;
    this.nameText = nameText;
    this.superiorsText = superiorsText;
    this.switchAccountText = switchAccountText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MeFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_me, null, false));
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants but not the
   * root itself, and returns null when nothing matches. Each null jumps straight to the error
   * path. For example, if tv_fans and tv_name are both absent, the exception names tv_fans because
   * it is checked first.
   */
  public static MeFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // banner_view is resolved first, so a layout missing it fails before any other lookup runs.
      id = R.id.banner_view;
      BannerViewPager bannerViewPager = ViewFinder.find(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.civ_cover;
      CircleImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.clt_diamond;
      ConstraintLayout diamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.clt_promote;
      ConstraintLayout promoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteLayout == null) {
        break missingId;
      }

      id = R.id.clt_vip;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.fsb;
      // The status-bar view and the other views not stored in fields are still required: bind
      // fails if any of them is missing.
      StatusBarView fsb = ViewBindings.findChildViewById(rootView, id);
      if (fsb == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView vipInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoIcon == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_root;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tiv_id_card;
      TextImageView idCardView = ViewBindings.findChildViewById(rootView, id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView diamondText = ViewBindings.findChildViewById(rootView, id);
      if (diamondText == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView editInfoText = ViewBindings.findChildViewById(rootView, id);
      if (editInfoText == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_superiors;
      TextView superiorsText = ViewBindings.findChildViewById(rootView, id);
      if (superiorsText == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView switchAccountText = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all twenty-five children are found, so a missing
      // child is reported before a wrong root type.
      return new MeFragmentBinding((ScrollView) rootView, bannerViewPager, coverImage,
          diamondLayout, promoteLayout, vipLayout, fsb, diamondIcon, drawerIcon, vipIcon,
          vipInfoIcon, recyclerView, rootLayout, topLayout, idCardView, diamondText, editInfoText,
          fansText, followText, idText, inviteCodeText, likesText, nameText, superiorsText,
          switchAccountText, vipText);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each getter returns the same object as its public field, named after the layout ID instead:
   * getBannerView returns bannerViewPager, and getCivCover returns coverImage.
   */
  public BannerViewPager getBannerView() { return bannerViewPager; }
  public CircleImageView getCivCover() { return coverImage; }
  public ConstraintLayout getCltDiamond() { return diamondLayout; }
  public ConstraintLayout getCltPromote() { return promoteLayout; }
  public ConstraintLayout getCltVip() { return vipLayout; }
  public ImageView getIvDrawer() { return drawerIcon; }
  /**
   * getIvVipLogo returns vipInfoIcon, the view under iv_vip_logo.
   */
  public ImageView getIvVipLogo() { return vipInfoIcon; }
  public TextImageView getTivIdCard() { return idCardView; }
  public TextView getTvEditInfo() { return editInfoText; }
  public TextView getTvFans() { return fansText; }
  public TextView getTvFollow() { return followText; }
  public TextView getTvInviteCode() { return inviteCodeText; }
  public TextView getTvSuperiors() { return superiorsText; }
  public TextView getTvSwitchAccount() { return switchAccountText; }
}
