/*
 * Binds the views of the simple play activity layout to typed final fields so callers reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout unattached and
 * hands the tree to bind, or from calling bind on a root that is already inflated. bind looks up
 * seven required children in a fixed order, using both ViewBindings and ViewFinder lookups, and
 * throws as soon as one of them comes back null. The root must be a LinearLayout or the final cast
 * fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.player.R;
import com.simple.player.view.PlayerGuideView;
import com.simple.player.view.SimplePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimplePlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAuthor;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SimplePlayerView player;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final PlayerGuideView viewPgv;

  public ActivitySimplePlayBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAuthor, @NonNull AppCompatImageView ivBack,
      @NonNull SimplePlayerView player, @NonNull RecyclerView rcv,
      @NonNull TextView tvAuthorName, @NonNull TextView tvFocus,
      @NonNull PlayerGuideView viewPgv) {
    this.rootView = rootView;
    this.civAuthor = civAuthor;
    this.ivBack = ivBack;
    this.player = player;
    this.rcv = rcv;
    this.tvAuthorName = tvAuthorName;
    this.tvFocus = tvFocus;
    this.viewPgv = viewPgv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimplePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container
    // here, and false leaves the view unattached so the caller decides where it goes.
    return bind(inflater.inflate(R.layout.activity_simple_play, null, false));
  }

  @NonNull
  public static ActivitySimplePlayBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names the first
    // required view that was absent. For example, if civ_author is found but iv_back is not, the
    // message reports the resource name of iv_back and no later lookups run.
    int id;
    missingId: {
      id = R.id.civ_author;
      CircleImageView civAuthor = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civAuthor == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player;
      SimplePlayerView player = (SimplePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewFinder.find(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.view_pgv;
      PlayerGuideView viewPgv = (PlayerGuideView) ViewBindings.findChildViewById(rootView, id);
      if (viewPgv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivitySimplePlayBinding((LinearLayout) rootView, civAuthor, ivBack, player, rcv,
          tvAuthorName, tvFocus, viewPgv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * These accessors return the same references as the public fields rcv, viewPgv and tvAuthorName.
   */
  public RecyclerView getRecyclerView() { return rcv; }
  public PlayerGuideView getGuideView() { return viewPgv; }
  public TextView getAuthorName() { return tvAuthorName; }
}
