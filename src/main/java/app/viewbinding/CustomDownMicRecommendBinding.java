/*
 * Wraps an inflated custom_down_mic_recommend tree. The binding exposes its RelativeLayout root,
 * the owner avatar and name, the background, close and switch images, the recommendation
 * RecyclerView, the follow button and a hot-count text. inflate creates a detached tree and passes
 * it to bind; bind can also be called directly on an existing tree. bind checks each required id
 * in order, and the first absent one aborts with a NullPointerException naming it. When bind
 * builds the binding, rootView and rootAlias refer to the same RelativeLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.TextImageView;
import com.live.lib.common.view.StatusBarView;
import com.live.lib.liveplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import util.ViewFinder;

public final class CustomDownMicRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civHomeownerAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView rcvRecommend;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextImageView tvAddFollow;

  @NonNull
  public final TextView tvHomeownerName;

  @NonNull
  public final TextView tvHot;

  /**
   * fbv and tvSwitch are required arguments but are not stored, so the status bar view and the
   * switch label can only be reached through getRoot().
   */
  public CustomDownMicRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civHomeownerAvatar, @NonNull StatusBarView fbv,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView rcvRecommend, @NonNull RelativeLayout root,
      @NonNull TextImageView tvAddFollow, @NonNull TextView tvHomeownerName,
      @NonNull TextView tvHot, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.civHomeownerAvatar = civHomeownerAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivSwitch = ivSwitch;
    this.rcvRecommend = rcvRecommend;
    this.rootAlias = root;
    this.tvAddFollow = tvAddFollow;
    this.tvHomeownerName = tvHomeownerName;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDownMicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned view is not attached anywhere, and its layout_ attributes
    // are not applied; the caller adds getRoot() to a container.
    return bind(inflater.inflate(R.layout.custom_down_mic_recommend, null, false));
  }

  @NonNull
  public static CustomDownMicRecommendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so reaching the code after it means a break fired, and id still
    // holds the id of the missing view.
    missingId: {
      id = R.id.civ_homeowner_avatar;
      CircleImageView civHomeownerAvatar = (CircleImageView) ViewFinder.find(rootView, id);
      if (civHomeownerAvatar == null) {
        break missingId;
      }

      // fbv must exist in the layout for bind to succeed, although the binding keeps no field for
      // it.
      id = R.id.fbv;
      StatusBarView fbv = (StatusBarView) ViewFinder.find(rootView, id);
      if (fbv == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.find(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = (ImageView) ViewFinder.find(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rcv_recommend;
      RecyclerView rcvRecommend = (RecyclerView) ViewFinder.find(rootView, id);
      if (rcvRecommend == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after six successful
      // lookups, instead of producing the missing-view message.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.tv_add_follow;
      TextImageView tvAddFollow = (TextImageView) ViewFinder.find(rootView, id);
      if (tvAddFollow == null) {
        break missingId;
      }

      id = R.id.tv_homeowner_name;
      TextView tvHomeownerName = (TextView) ViewFinder.find(rootView, id);
      if (tvHomeownerName == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) ViewFinder.find(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // tv_switch is checked separately from iv_switch; both must be present, but only ivSwitch is
      // exposed.
      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) ViewFinder.find(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // root is passed as both the first and the eighth argument, which is why rootView and
      // rootAlias are the same object.
      return new CustomDownMicRecommendBinding(root, civHomeownerAvatar, fbv,
          ivBg, ivClose, ivSwitch, rcvRecommend, root, tvAddFollow, tvHomeownerName, tvHot,
          tvSwitch);
    }
    // The resource name comes from the id left by the failed lookup, so the message shows a full
    // name ending in, for example, id/tv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
