/*
 * Holds the login-choice layout's LinearLayout root and six children: the title bar, a Lottie
 * view, an info text and three more texts. inflate builds the layout detached and passes it to
 * bind, which finds each child by id in field order and stops at the first one missing.
 */
package com.live.lib.liveplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.liveplus.R;

/** Binding for activity_login_select. */
public final class ActivityLoginSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * LiveTitleBar is this library's own view, so inflating this layout runs its init, which reads
   * the title and text attributes and sets back to finish the activity.
   */
  @NonNull
  public final LiveTitleBar titleBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView oneKeyButton;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvSdkLogin;

  public ActivityLoginSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LiveTitleBar titleBar,
      @NonNull LottieAnimationView animationView,
      @NonNull TextView infoText,
      @NonNull TextView oneKeyButton,
      @NonNull TextView tvSmsLogin,
      @NonNull TextView tvSdkLogin) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.animationView = animationView;
    this.infoText = infoText;
    this.oneKeyButton = oneKeyButton;
    this.tvSmsLogin = tvSmsLogin;
    this.tvSdkLogin = tvSdkLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach getRoot itself.
    return bind(inflater.inflate(R.layout.activity_login_select, null, false));
  }

  @NonNull
  public static ActivityLoginSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and break missingId jumps past the return with that id
    // intact; for example, when tv_sms_login is absent, the four earlier lookups succeed and the
    // message names tv_sms_login.
    missingId: {
      id = R.id.title_bar;
      LiveTitleBar titleBar = (LiveTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.one_key_button;
      TextView oneKeyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oneKeyButton == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_sdk_login;
      TextView tvSdkLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSdkLogin == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's root must be a LinearLayout.
      return new ActivityLoginSelectBinding((LinearLayout) rootView, titleBar, animationView, infoText, oneKeyButton, tvSmsLogin, tvSdkLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with its resource name, rather than leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
