/*
 * Binds the dialog_id_card layout, a LinearLayout root with account and password editors, their
 * edit icons, a QR image, several text views and a plain view. bind resolves fourteen ids in a
 * fixed order, from et_account to view. It stops at the first null and throws a
 * NullPointerException naming that id. When all resolve, the constructor receives every view, and
 * the root plus the editors, icons, QR image and id, login and save-picture text views are
 * reachable as public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class IdCardDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText etAccount;

  public final EditText etPassword;

  public final ImageView ivAccountEdit;

  public final ImageView ivPasswordEdit;

  public final ImageView ivQr;

  public final TextView tvId;

  public final TextView tvLogin;

  public final TextView tvSavePic;

  /**
   * The parameters follow the same order as the lookups in bind. Eight TextViews sit side by side
   * from tvAccount to tvUrl, so swapping two of them still compiles and silently binds the wrong
   * view to a field.
   */
  public IdCardDialogBinding(LinearLayout rootView, EditText etAccount, EditText etPassword,
      ImageView ivAccountEdit, ImageView ivPasswordEdit, ImageView ivQr, TextView tvAccount,
      TextView tvId, TextView tvLogin, TextView tvPassword, TextView tvSavePic, TextView tvTip,
      TextView tvTitle, TextView tvUrl, View view) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccountEdit = ivAccountEdit;
    this.ivPasswordEdit = ivPasswordEdit;
    this.ivQr = ivQr;
    this.tvId = tvId;
    this.tvLogin = tvLogin;
    this.tvSavePic = tvSavePic;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IdCardDialogBinding inflate(LayoutInflater inflater) {
    // A null parent means the root comes back detached, and layout_* attributes on the XML root
    // are not applied against any container.
    return bind(inflater.inflate(R.layout.dialog_id_card, null, false));
  }

  public static IdCardDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the failing view. With
    // iv_qr missing, the exception names iv_qr, and the nine lookups after it are skipped.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewFinder.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewFinder.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_account_edit;
      ImageView ivAccountEdit = ViewFinder.findChildViewById(rootView, id);
      if (ivAccountEdit == null) {
        break missingId;
      }

      id = R.id.iv_password_edit;
      ImageView ivPasswordEdit = ViewFinder.findChildViewById(rootView, id);
      if (ivPasswordEdit == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewFinder.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewFinder.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewFinder.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewFinder.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewFinder.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_save_pic;
      TextView tvSavePic = ViewFinder.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewFinder.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The id view is looked up as a plain View, so a widget of any type with that id passes the
      // check.
      id = R.id.view;
      View view = ViewFinder.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException after
      // all fourteen lookups have passed.
      return new IdCardDialogBinding((LinearLayout) rootView, etAccount, etPassword, ivAccountEdit,
          ivPasswordEdit, ivQr, tvAccount, tvId, tvLogin, tvPassword, tvSavePic, tvTip, tvTitle,
          tvUrl, view);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
