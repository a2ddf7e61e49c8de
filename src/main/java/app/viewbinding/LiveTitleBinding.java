/*
 * Gives typed, final references to the title layout's views. inflate creates the layout with no
 * parent and hands its root to bind. bind looks up eight ids in a fixed order, throws with the
 * resource name of the first one missing, and casts the root to LinearLayout. root and
 * parentLayout hold the same view. bind also requires several views that the constructor receives
 * without storing a field for them.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.common.view.StatusBarView;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class LiveTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only assigns and does not check where the views came from. bind is the path that guarantees
   * they were found from one root.
   */
  public LiveTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltRoot, @NonNull StatusBarView fitStatusBarView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout rltRight,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull View view) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.parentLayout = parentLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, with its layout_ attributes
    // unapplied.
    return bind(inflater.inflate(R.layout.live_title_layout, null, false));
  }

  @NonNull
  public static LiveTitleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // Checked first, so a layout missing several ids reports clt_root if it is among them.
      id = R.id.clt_root;
      ConstraintLayout cltRoot = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (cltRoot == null) {
        break missingId;
      }

      id = R.id.fitStatusBarView;
      StatusBarView fitStatusBarView = (StatusBarView) ViewFinder.find(rootView, id);
      if (fitStatusBarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // This lookup uses the AndroidX helper. The helper searches each child of rootView and that
      // child's subtree, but not rootView itself. It returns null when rootView is not a
      // ViewGroup, which ends bind with the iv_back message.
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Cast, not looked up. A root of another type throws ClassCastException here, once the first
      // four lookups have passed.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rlt_right;
      RelativeLayout rltRight = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rltRight == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Left as a plain View, so no cast narrows the accepted type.
      View view = ViewFinder.find(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView goes in both as the root and as
      // parentLayout.
      return new LiveTitleBinding((LinearLayout) rootView, cltRoot, fitStatusBarView, ivBack,
          ivRight, parentLayout, rltRight, tvRight, tvTitle, view);
    }
    // getResourceName yields the package:type/entry form. A missing tv_title, for example, gives a
    // message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
