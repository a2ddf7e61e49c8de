/*
 * Gives typed access to the SMS login layout's inputs, separator lines and buttons. inflate
 * creates the layout with no parent. bind looks up nine ids in order, throws naming the first one
 * missing, and casts the root to ConstraintLayout. The two inputs and two lines are each stored
 * under two field names that refer to the same view. etZone is typed as a TextView, so the cast
 * accepts any TextView subclass, EditText included.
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

public final class SmsLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final TextView etZone;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final View vCodeLine;

  @NonNull
  public final View vNumberLine;

  /** etInputNumber, etInputCode, vNumberLine and vCodeLine under the names the live SMS login reads. */
  @NonNull
  public final EditText numberInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final View numberLine;

  @NonNull
  public final View codeLine;

  /**
   * Argument order follows bind's lookup order, with the code input before the number input.
   * Swapping the two EditText arguments would still compile, and each field would then point at
   * the other input.
   */
  public SmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputCode,
      @NonNull EditText etInputNumber, @NonNull TextView etZone, @NonNull LiveTitleBar titleBar,
      @NonNull TextView tvGetVerificationCode, @NonNull TextView tvSmsLogin,
      @NonNull TextView tvStrCodeLogin, @NonNull View vCodeLine, @NonNull View vNumberLine) {
    this.root = rootView;
    this.etInputCode = etInputCode;
    this.etInputNumber = etInputNumber;
    this.etZone = etZone;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvSmsLogin = tvSmsLogin;
    this.vCodeLine = vCodeLine;
    this.vNumberLine = vNumberLine;
    // Four alias fields are assigned here, each one the same reference as its et or v counterpart
    // above.
    this.numberInput = etInputNumber;
    this.codeInput = etInputCode;
    this.numberLine = vNumberLine;
    this.codeLine = vCodeLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and its layout_ attributes stay unapplied until a parent adds
    // it.
    return bind(inflater.inflate(R.layout.activity_sms_login, null, false));
  }

  @NonNull
  public static SmsLoginBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // The code input is checked before the number input. A layout missing both therefore reports
      // et_input_code.
      id = R.id.et_input_code;
      EditText etInputCode = (EditText) ViewFinder.find(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      EditText etInputNumber = (EditText) ViewFinder.find(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_zone;
      TextView etZone = (TextView) ViewFinder.find(rootView, id);
      if (etZone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The AndroidX helper searches the root's children and their subtrees but not the root
      // itself. It returns null for a root that is not a ViewGroup.
      LiveTitleBar titleBar = (LiveTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = (TextView) ViewFinder.find(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = (TextView) ViewFinder.find(rootView, id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_str_code_login;
      TextView tvStrCodeLogin = (TextView) ViewFinder.find(rootView, id);
      if (tvStrCodeLogin == null) {
        break missingId;
      }

      id = R.id.v_code_line;
      View vCodeLine = ViewFinder.find(rootView, id);
      if (vCodeLine == null) {
        break missingId;
      }

      id = R.id.v_number_line;
      View vNumberLine = ViewFinder.find(rootView, id);
      if (vNumberLine == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed. The root cast throws ClassCastException for any
      // type other than ConstraintLayout.
      return new SmsLoginBinding((ConstraintLayout) rootView, etInputCode, etInputNumber, etZone,
          titleBar, tvGetVerificationCode, tvSmsLogin, tvStrCodeLogin, vCodeLine, vNumberLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing v_code_line gives a message ending in :id/v_code_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
