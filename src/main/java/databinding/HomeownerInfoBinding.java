/*
 * View binding for custom_homeowner_info. A LinearLayout root holds seven views: a
 * ConstraintLayout, a CircleImageView, three TextViews, an ImageView and a RelativeLayout. inflate
 * inflates the layout without a parent and hands it to bind. bind looks the views up one at a time
 * in a fixed order and stops at the first one missing. It then throws NullPointerException naming
 * that view, and only when all seven are found does it build the binding. The constructor only
 * stores the references it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.liveplus.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for custom_homeowner_info. */
public final class HomeownerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cltHomeownerInfo;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final RelativeLayout rltHot;

  @NonNull
  public final TextView tvHot;

  public HomeownerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltHomeownerInfo,
      @NonNull CircleImageView civAvatar,
      @NonNull TextView tvName,
      @NonNull TextView tvId,
      @NonNull ImageView ivFocus,
      @NonNull RelativeLayout rltHot,
      @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.cltHomeownerInfo = cltHomeownerInfo;
    this.civAvatar = civAvatar;
    this.tvName = tvName;
    this.tvId = tvId;
    this.ivFocus = ivFocus;
    this.rltHot = rltHot;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeownerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied at this point.
    return bind(inflater.inflate(R.layout.custom_homeowner_info, null, false));
  }

  @NonNull
  public static HomeownerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block for the throw after it. id then holds the ID of the
    // view that was not found; for example, a missing tv_id is reported even if the views after it
    // exist.
    missingId: {
      // Lookups search the whole tree under the root, not only its direct children, so nested
      // views are found too.
      id = R.id.clt_homeowner_info;
      ConstraintLayout cltHomeownerInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltHomeownerInfo == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.rlt_hot;
      RelativeLayout rltHot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltHot == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout for the cast.
      return new HomeownerInfoBinding((LinearLayout) rootView, cltHomeownerInfo, civAvatar, tvName, tvId, ivFocus, rltHot, tvHot);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
