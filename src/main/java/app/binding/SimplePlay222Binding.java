/*
 * Binds activity_simple_play222. bind resolves seven required children by ID with
 * ViewBindings.findChildViewById. Only when all seven are present does it cast the root to
 * LinearLayout and build the binding. Fields expose the player, guide view, list, avatar, back
 * view and focus text, and three getters return the avatar, back view and focus text under names
 * that follow their layout IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.player.R;
import com.simple.player.view.PlayerGuideView222;
import com.simple.player.view.SimplePlayerView222;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimplePlay222Binding implements ViewBinding {
  public final LinearLayout rootView;

  public final CircleImageView authorAvatar;

  public final AppCompatImageView backView;

  /**
   * The SimplePlayerView222 found under the player ID.
   */
  public final SimplePlayerView222 player;

  public final RecyclerView recyclerView;

  public final TextView focusView;

  /**
   * Found under view_pgv, the last ID bind checks.
   */
  public final PlayerGuideView222 guideView;

  /**
   * Argument order matches the lookup order in bind. authorNameView and focusView are both
   * TextViews, so swapping them still compiles but binds the wrong views.
   */
  public SimplePlay222Binding(LinearLayout rootView, CircleImageView authorAvatar,
      AppCompatImageView backView, SimplePlayerView222 player, RecyclerView recyclerView,
      TextView authorNameView, TextView focusView, PlayerGuideView222 guideView) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.backView = backView;
    this.player = player;
    this.recyclerView = recyclerView;
    this.focusView = focusView;
    this.guideView = guideView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SimplePlay222Binding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_simple_play222, null, false));
  }

  /**
   * findChildViewById searches the root's children and their descendants but never the root
   * itself. An ID placed on the root LinearLayout would therefore be reported as missing.
   */
  public static SimplePlay222Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.civ_author;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.player;
      SimplePlayerView222 player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView authorNameView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameView == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.view_pgv;
      PlayerGuideView222 guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; any root type other than LinearLayout
      // throws ClassCastException here.
      return new SimplePlay222Binding((LinearLayout) rootView, authorAvatar, backView, player,
          recyclerView, authorNameView, focusView, guideView);
    }
    // id is whichever lookup failed first. For example, if civ_author and iv_back are found but
    // player is not, the message names player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each getter returns the same object as its field: getTvFocus gives focusView, getIvBack gives
   * backView, and getCivAuthor gives authorAvatar.
   */
  public TextView getTvFocus() { return focusView; }
  public AppCompatImageView getIvBack() { return backView; }
  public CircleImageView getCivAuthor() { return authorAvatar; }
}
