/*
 * Wraps an inflated custom_bluetooth_view tree. The binding holds its RelativeLayout root and the
 * avatar, close icons, status and progress containers and text views as final typed fields.
 * Callers can use inflate, which builds a detached tree and hands it straight to bind. They can
 * also call bind on a tree they already hold. Either way, bind resolves each required id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id, so a binding is only ever built when the layout contains every required view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.TextImageView;
import com.live.lib.liveplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import util.ViewFinder;

public final class CustomBluetoothViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivCloseBluetooth;

  @NonNull
  public final ImageView ivCloseProgress;

  @NonNull
  public final RelativeLayout rltBluetoothStatus;

  @NonNull
  public final RelativeLayout rltCurrent;

  @NonNull
  public final RelativeLayout rltGiftProgress;

  @NonNull
  public final TextImageView tivBluetoothStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  /**
   * Of the twelve arguments, only rootView and nine child views become fields; pbGift and root are
   * accepted but not stored, so the progress bar has no field even though bind still requires it.
   */
  public CustomBluetoothViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivCloseBluetooth,
      @NonNull ImageView ivCloseProgress, @NonNull ProgressBar pbGift,
      @NonNull RelativeLayout rltBluetoothStatus, @NonNull RelativeLayout rltCurrent,
      @NonNull RelativeLayout rltGiftProgress, @NonNull RelativeLayout root,
      @NonNull TextImageView tivBluetoothStatus, @NonNull TextView tvName,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivCloseBluetooth = ivCloseBluetooth;
    this.ivCloseProgress = ivCloseProgress;
    this.rltBluetoothStatus = rltBluetoothStatus;
    this.rltCurrent = rltCurrent;
    this.rltGiftProgress = rltGiftProgress;
    this.tivBluetoothStatus = tivBluetoothStatus;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBluetoothViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached. The root's
    // layout_ attributes are therefore not turned into LayoutParams, and the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.custom_bluetooth_view, null, false));
  }

  @NonNull
  public static CustomBluetoothViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can only be left by a break, because its last statement returns. The id variable
    // then still holds the id that failed. For example, a missing tv_name leaves id equal to
    // R.id.tv_name after eight successful lookups.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = (CircleImageView) ViewFinder.find(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close_bluetooth;
      ImageView ivCloseBluetooth = (ImageView) ViewFinder.find(rootView, id);
      if (ivCloseBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_close_progress;
      ImageView ivCloseProgress = (ImageView) ViewFinder.find(rootView, id);
      if (ivCloseProgress == null) {
        break missingId;
      }

      // bind fails if pb_gift is absent, even though the binding exposes no field for it.
      id = R.id.pb_gift;
      ProgressBar pbGift = (ProgressBar) ViewFinder.find(rootView, id);
      if (pbGift == null) {
        break missingId;
      }

      id = R.id.rlt_bluetooth_status;
      RelativeLayout rltBluetoothStatus = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rltBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.rlt_current;
      RelativeLayout rltCurrent = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rltCurrent == null) {
        break missingId;
      }

      id = R.id.rlt_gift_progress;
      RelativeLayout rltGiftProgress = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rltGiftProgress == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException rather than the
      // missing-view error. That happens only after the first seven lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.tiv_bluetooth_status;
      TextImageView tivBluetoothStatus = (TextImageView) ViewFinder.find(rootView, id);
      if (tivBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewFinder.find(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) ViewFinder.find(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new CustomBluetoothViewBinding((RelativeLayout) rootView, civAvatar, ivCloseBluetooth,
          ivCloseProgress, pbGift, rltBluetoothStatus, rltCurrent, rltGiftProgress, root,
          tivBluetoothStatus, tvName, tvSecond);
    }
    // getResourceName returns the package-qualified form package:id/entry, so the message ends
    // with the layout id that was absent, such as id/tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
