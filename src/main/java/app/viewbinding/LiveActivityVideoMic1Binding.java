/*
 * Wraps an inflated live_activity_video_mic1 screen whose root is a FrameLayout. The binding
 * exposes its custom live-room views, its image and mask views, and two included sub-layouts as
 * final fields. inflate creates a detached tree and hands it to bind, or bind can be given an
 * existing tree. bind looks up each required id in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The two included layouts are wrapped in their own
 * IncludeBrmBinding and IncludeVideoBinding objects, built by passing each included subtree to
 * that class's bind. So the top-level binding is created only after both nested binds return.
 * rootView and rootAlias point at the same FrameLayout when bind creates the binding.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.CusSvgaView;
import com.live.lib.base.view.TextImageView;
import com.live.lib.common.view.StatusBarView;
import com.live.lib.liveplus.R;
import com.live.lib.liveplus.view.BluetoothStatusView;
import com.live.lib.liveplus.view.DownMicRecView;
import com.live.lib.liveplus.view.DrawerRecommendView;
import com.live.lib.liveplus.view.GiftRcvView;
import com.live.lib.liveplus.view.HomeownerInfoView;
import com.live.lib.liveplus.view.PlayerView;
import com.live.lib.liveplus.view.PublicScreenRcvView;
import com.live.lib.liveplus.view.RemoteControlView;
import com.live.lib.liveplus.view.RightTopMoreView;
import com.live.lib.liveplus.view.SendMsgView;
import com.live.lib.liveplus.view.StreamerView;
import com.zhpan.bannerview.BannerViewPager;

import util.ViewFinder;

public final class LiveActivityVideoMic1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BluetoothStatusView bluetoothStatus;

  /**
   * This field is filled from the view whose id is clt_drawer; the field name and the id differ,
   * so renaming one must keep the pairing in bind.
   */
  @NonNull
  public final RelativeLayout drawer;

  @NonNull
  public final CusSvgaView cusSvga;

  @NonNull
  public final GiftRcvView customGift;

  @NonNull
  public final PublicScreenRcvView customPublicScreen;

  @NonNull
  public final SendMsgView customTxt;

  @NonNull
  public final DownMicRecView downMicRec;

  @NonNull
  public final DrawerRecommendView drawerRecommend;

  @NonNull
  public final BannerViewPager enterVp;

  /**
   * When built by bind, this is the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final HomeownerInfoView homeownerInfo;

  /**
   * This is a nested binding, not a View; code reaches the included layout's children through its
   * fields.
   */
  @NonNull
  public final IncludeBrmBinding includeBrm;

  @NonNull
  public final IncludeVideoBinding includeVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPayTipMask;

  /**
   * Typed as plain View and looked up without a cast, so the layout may use any view class for
   * this id.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final RemoteControlView remoteControl;

  @NonNull
  public final RightTopMoreView rightTopMore;

  @NonNull
  public final StreamerView streamer;

  @NonNull
  public final TextImageView tvMsg;

  @NonNull
  public final View viewPayTipMask;

  /**
   * The constructor takes twenty-four arguments and stores twenty-three; fbv is required by bind
   * but has no field.
   */
  public LiveActivityVideoMic1Binding(@NonNull FrameLayout rootView,
      @NonNull BluetoothStatusView bluetoothStatus, @NonNull RelativeLayout drawer,
      @NonNull CusSvgaView cusSvga, @NonNull GiftRcvView customGift,
      @NonNull PublicScreenRcvView customPublicScreen, @NonNull SendMsgView customTxt,
      @NonNull DownMicRecView downMicRec, @NonNull DrawerRecommendView drawerRecommend,
      @NonNull BannerViewPager enterVp, @NonNull StatusBarView fbv, @NonNull FrameLayout root,
      @NonNull HomeownerInfoView homeownerInfo, @NonNull IncludeBrmBinding includeBrm,
      @NonNull IncludeVideoBinding includeVideo, @NonNull ImageView ivBg,
      @NonNull ImageView ivPayTipMask, @NonNull View placeholder, @NonNull PlayerView player,
      @NonNull RemoteControlView remoteControl, @NonNull RightTopMoreView rightTopMore,
      @NonNull StreamerView streamer, @NonNull TextImageView tvMsg,
      @NonNull View viewPayTipMask) {
    this.rootView = rootView;
    this.bluetoothStatus = bluetoothStatus;
    this.drawer = drawer;
    this.cusSvga = cusSvga;
    this.customGift = customGift;
    this.customPublicScreen = customPublicScreen;
    this.customTxt = customTxt;
    this.downMicRec = downMicRec;
    this.drawerRecommend = drawerRecommend;
    this.enterVp = enterVp;
    this.rootAlias = root;
    this.homeownerInfo = homeownerInfo;
    this.includeBrm = includeBrm;
    this.includeVideo = includeVideo;
    this.ivBg = ivBg;
    this.ivPayTipMask = ivPayTipMask;
    this.placeholder = placeholder;
    this.player = player;
    this.remoteControl = remoteControl;
    this.rightTopMore = rightTopMore;
    this.streamer = streamer;
    this.tvMsg = tvMsg;
    this.viewPayTipMask = viewPayTipMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityVideoMic1Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot return the detached root without LayoutParams from
    // its layout_ attributes, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.live_activity_video_mic1, null, false));
  }

  @NonNull
  public static LiveActivityVideoMic1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every path out of this block other than the final return is a break, so the code after the
    // block runs only when a lookup returned null, with id holding that lookup's id.
    missingId: {
      id = R.id.bluetooth_status;
      BluetoothStatusView bluetoothStatus = (BluetoothStatusView) ViewFinder.find(rootView, id);
      if (bluetoothStatus == null) {
        break missingId;
      }

      // The id is clt_drawer although the field is drawer, and the result is cast to
      // RelativeLayout.
      id = R.id.clt_drawer;
      RelativeLayout drawer = (RelativeLayout) ViewFinder.find(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.cus_svga;
      CusSvgaView cusSvga = (CusSvgaView) ViewFinder.find(rootView, id);
      if (cusSvga == null) {
        break missingId;
      }

      id = R.id.custom_gift;
      GiftRcvView customGift = (GiftRcvView) ViewFinder.find(rootView, id);
      if (customGift == null) {
        break missingId;
      }

      id = R.id.custom_public_screen;
      PublicScreenRcvView customPublicScreen = (PublicScreenRcvView) ViewFinder.find(rootView, id);
      if (customPublicScreen == null) {
        break missingId;
      }

      id = R.id.custom_txt;
      SendMsgView customTxt = (SendMsgView) ViewFinder.find(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      id = R.id.down_mic_rec;
      DownMicRecView downMicRec = (DownMicRecView) ViewFinder.find(rootView, id);
      if (downMicRec == null) {
        break missingId;
      }

      id = R.id.drawer_recommend;
      DrawerRecommendView drawerRecommend = (DrawerRecommendView) ViewFinder.find(rootView, id);
      if (drawerRecommend == null) {
        break missingId;
      }

      id = R.id.enter_vp;
      BannerViewPager enterVp = (BannerViewPager) ViewFinder.find(rootView, id);
      if (enterVp == null) {
        break missingId;
      }

      // A null fbv still aborts bind, even though the status bar view is not exposed afterwards.
      id = R.id.fbv;
      StatusBarView fbv = (StatusBarView) ViewFinder.find(rootView, id);
      if (fbv == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException after the first ten
      // lookups succeed, bypassing the missing-view message.
      FrameLayout root = (FrameLayout) rootView;
      id = R.id.homeowner_info;
      HomeownerInfoView homeownerInfo = (HomeownerInfoView) ViewFinder.find(rootView, id);
      if (homeownerInfo == null) {
        break missingId;
      }

      // The included layout is found as an untyped View under its include id, then handed whole to
      // IncludeBrmBinding.bind, which works only on that subtree.
      id = R.id.include_brm;
      View includeBrm = ViewFinder.find(rootView, id);
      if (includeBrm == null) {
        break missingId;
      }
      // Only null lookups lead to the missing-view message; anything IncludeBrmBinding.bind throws
      // leaves this method unchanged.
      IncludeBrmBinding binding_includeBrm = IncludeBrmBinding.bind(includeBrm);

      id = R.id.include_video;
      View includeVideo = ViewFinder.find(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      // As with include_brm, the nested binding is created only after the include_video view is
      // found, and any exception from IncludeVideoBinding.bind propagates directly.
      IncludeVideoBinding binding_includeVideo = IncludeVideoBinding.bind(includeVideo);

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_tip_mask;
      ImageView ivPayTipMask = (ImageView) ViewFinder.find(rootView, id);
      if (ivPayTipMask == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewFinder.find(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = (PlayerView) ViewFinder.find(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.remote_control;
      RemoteControlView remoteControl = (RemoteControlView) ViewFinder.find(rootView, id);
      if (remoteControl == null) {
        break missingId;
      }

      id = R.id.right_top_more;
      RightTopMoreView rightTopMore = (RightTopMoreView) ViewFinder.find(rootView, id);
      if (rightTopMore == null) {
        break missingId;
      }

      id = R.id.streamer;
      StreamerView streamer = (StreamerView) ViewFinder.find(rootView, id);
      if (streamer == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextImageView tvMsg = (TextImageView) ViewFinder.find(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Like placeholder, this is kept as a plain View with no cast, so its view class in the
      // layout is not constrained here.
      id = R.id.view_pay_tip_mask;
      View viewPayTipMask = ViewFinder.find(rootView, id);
      if (viewPayTipMask == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, and fbv is passed only to satisfy the
      // constructor; the argument order must match the constructor's parameter list exactly.
      return new LiveActivityVideoMic1Binding(root, bluetoothStatus, drawer,
          cusSvga, customGift, customPublicScreen, customTxt, downMicRec, drawerRecommend,
          enterVp, fbv, root, homeownerInfo, binding_includeBrm, binding_includeVideo, ivBg,
          ivPayTipMask, placeholder, player, remoteControl, rightTopMore, streamer, tvMsg,
          viewPayTipMask);
    }
    // The message ends with the resource name of the failed id. For example, an absent streamer
    // view produces a name ending in id/streamer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
