/*
 * Binds the activity_player_modify_info layout, a LinearLayout root with a CircleImageView avatar,
 * a name EditText, a LiveTitleBar, arrow icons and text views. bind checks eight ids in order,
 * civ_avatar through tv_name, and throws naming the first one not found. The EditText found under
 * et_name is stored twice, as etName and etNickname, and getNameEdit returns it as well, so all
 * three paths reach one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class ModifyInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleImageView civAvatar;

  public final EditText etName;

  /** etName under the name the dispatcher reads. */
  public final EditText etNickname;

  public final TextView tvExit;

  /**
   * tvName, a TextView found under tv_name, and etName, an EditText under et_name, are different
   * widgets despite their similar names.
   */
  public ModifyInfoBinding(LinearLayout rootView, CircleImageView civAvatar,
      ConstraintLayout cltAvatar, EditText etName, ImageView ivAvatarArrows, ImageView ivNameArrows,
      LiveTitleBar titleBar, TextView tvExit, TextView tvName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etName = etName;
    // Both fields point to the same EditText, so text read or set through etNickname is the text
    // of etName.
    this.etNickname = etName;
    this.tvExit = tvExit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ModifyInfoBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent or attachment, so the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_player_modify_info, null, false));
  }

  public static ModifyInfoBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // A break leaves id on the failed lookup. For example, with et_name missing, the message names
    // et_name, while civ_avatar and clt_avatar have already passed.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewFinder.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.clt_avatar;
      ConstraintLayout cltAvatar = ViewFinder.findChildViewById(rootView, id);
      if (cltAvatar == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewFinder.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrows;
      ImageView ivAvatarArrows = ViewFinder.findChildViewById(rootView, id);
      if (ivAvatarArrows == null) {
        break missingId;
      }

      id = R.id.iv_name_arrows;
      ImageView ivNameArrows = ViewFinder.findChildViewById(rootView, id);
      if (ivNameArrows == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewFinder.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type fails with ClassCastException after
      // every lookup has succeeded.
      return new ModifyInfoBinding((LinearLayout) rootView, civAvatar, cltAvatar, etName,
          ivAvatarArrows, ivNameArrows, titleBar, tvExit, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public EditText getNameEdit() { return etName; }
}
