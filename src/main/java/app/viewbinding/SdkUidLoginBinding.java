/*
 * Gives typed access to the uid login layout's number input and login button. inflate creates the
 * layout with no parent. bind looks up five ids in order, throws naming the first one missing, and
 * casts the root to ConstraintLayout. The input is reachable as both etInputNumber and
 * numberInput, which refer to the same EditText.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class SdkUidLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final TextView tvLogin;

  /** etInputNumber, under the name the uid login reads. */
  @NonNull
  public final EditText numberInput;

  /**
   * Keeps three of the views it receives. titleBar, tvStrCodeLogin and vNumberLine must still be
   * found by bind for construction to happen.
   */
  public SdkUidLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputNumber,
      @NonNull LiveTitleBar titleBar, @NonNull TextView tvLogin, @NonNull TextView tvStrCodeLogin,
      @NonNull View vNumberLine) {
    this.root = rootView;
    this.etInputNumber = etInputNumber;
    this.tvLogin = tvLogin;
    this.numberInput = etInputNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SdkUidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_ attributes unapplied.
    return bind(inflater.inflate(R.layout.activity_sdk_uid_login, null, false));
  }

  @NonNull
  public static SdkUidLoginBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // Checked first, so a layout missing the input and anything else reports et_input_number.
      id = R.id.et_input_number;
      EditText etInputNumber = (EditText) ViewFinder.find(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The AndroidX helper searches only below the root's children and returns null for a root
      // that is not a ViewGroup. Either case ends bind with the title_bar message.
      LiveTitleBar titleBar = (LiveTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewFinder.find(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_str_code_login;
      TextView tvStrCodeLogin = (TextView) ViewFinder.find(rootView, id);
      if (tvStrCodeLogin == null) {
        break missingId;
      }

      id = R.id.v_number_line;
      View vNumberLine = ViewFinder.find(rootView, id);
      if (vNumberLine == null) {
        break missingId;
      }

      // All five lookups passed. A root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new SdkUidLoginBinding((ConstraintLayout) rootView, etInputNumber, titleBar, tvLogin,
          tvStrCodeLogin, vNumberLine);
    }
    // For example, a missing tv_login gives a message ending in :id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
