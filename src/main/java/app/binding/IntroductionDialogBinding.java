/*
 * Binds the dialog_introduction layout under a ConstraintLayout root: a close icon, a tag
 * RecyclerView and several text views. bind looks up seven ids in order, iv_close through tv_tag,
 * and throws a NullPointerException naming the first one not found; otherwise it builds the
 * binding. The four getters at the end return the same objects as the public fields rcvTag,
 * tvIntroduce, tvName and tvDescribe, so either access path reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class IntroductionDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rcvTag;

  public final TextView tvDescribe;

  public final TextView tvIntroduce;

  public final TextView tvName;

  /**
   * The parameters run in the lookup order of bind. Five TextViews sit together here, so mixing up
   * two of them compiles and silently binds the wrong view.
   */
  public IntroductionDialogBinding(ConstraintLayout rootView, ImageView ivClose,
      RecyclerView rcvTag, TextView tvDescribe, TextView tvIntroduce, TextView tvIntroductionTitle,
      TextView tvName, TextView tvTag) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvTag = rcvTag;
    this.tvDescribe = tvDescribe;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IntroductionDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root stays standalone until the
    // caller places getRoot() in a dialog or container.
    return bind(inflater.inflate(R.layout.dialog_introduction, null, false));
  }

  public static IntroductionDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure can name the missing view.
    int id;
    // On break the block is left without returning, and id still holds the id of the failed
    // lookup. For example, a layout lacking rcv_tag reports rcv_tag, after iv_close has already
    // passed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_tag;
      RecyclerView rcvTag = ViewFinder.findChildViewById(rootView, id);
      if (rcvTag == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewFinder.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewFinder.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduction_title;
      TextView tvIntroductionTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewFinder.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new IntroductionDialogBinding((ConstraintLayout) rootView, ivClose, rcvTag, tvDescribe,
          tvIntroduce, tvIntroductionTitle, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the rcvTag field, so both reach one RecyclerView instance. The three getters below
   * work the same way for their text views.
   */
  public RecyclerView getTagRecycler() { return rcvTag; }
  public TextView getIntroduceText() { return tvIntroduce; }
  public TextView getNameText() { return tvName; }
  public TextView getDescribeText() { return tvDescribe; }
}
