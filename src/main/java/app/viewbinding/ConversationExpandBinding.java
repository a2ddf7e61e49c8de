/*
 * Gives typed, final references to the views of the conversation expand layout. inflate builds
 * that layout with no parent and passes its root to bind. bind looks up fifteen child ids in a
 * fixed order and throws on the first one not found, naming that id. It then passes every found
 * view to the constructor. The root LinearLayout is stored under three fields, root, mainLayout
 * and lltRoot, which all refer to one object. bind also requires some views for which the
 * constructor keeps no field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.TextImageView;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;

public final class ConversationExpandBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as mainLayout and lltRoot, so a change made through
   * any of the three lands on one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout lltGift;

  @NonNull
  public final LinearLayout lltMainFunction;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rcvUserOftenTxt;

  @NonNull
  public final TextImageView tivCallVideo;

  @NonNull
  public final TextImageView tivCallVoice;

  @NonNull
  public final TextImageView tivImg;

  @NonNull
  public final TextImageView tivOftenTxt;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  /** The root, under the name the conversation bar reads it by. */
  @NonNull
  public final LinearLayout lltRoot;

  /**
   * Only assigns the arguments and checks nothing. Normal callers go through bind, which supplies
   * the views it looked up from rootView, so the fields and getRoot stay in agreement.
   */
  public ConversationExpandBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout fltLeft, @NonNull ImageView ivEmoji, @NonNull ImageView ivPicture,
      @NonNull ImageView ivVoice, @NonNull LinearLayout lltContent, @NonNull LinearLayout lltGift,
      @NonNull LinearLayout lltMainFunction, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rcvUserOftenTxt, @NonNull TextImageView tivCallVideo,
      @NonNull TextImageView tivCallVoice, @NonNull TextImageView tivImg,
      @NonNull TextImageView tivOftenTxt, @NonNull TextView tvSend, @NonNull View viewLine) {
    this.root = rootView;
    this.etContent = etContent;
    this.ivPicture = ivPicture;
    this.ivVoice = ivVoice;
    this.lltGift = lltGift;
    this.lltMainFunction = lltMainFunction;
    this.mainLayout = mainLayout;
    this.rcvUserOftenTxt = rcvUserOftenTxt;
    this.tivCallVideo = tivCallVideo;
    this.tivCallVoice = tivCallVoice;
    this.tivImg = tivImg;
    this.tivOftenTxt = tivOftenTxt;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
    // rootView is assigned here a second time, after root, so lltRoot and root are the same
    // reference.
    this.lltRoot = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConversationExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not applied and
    // the view comes back unattached. The caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.include_conversation_expand, null, false));
  }

  @NonNull
  public static ConversationExpandBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, never after it, so the value left here when a step breaks
    // out is the id of that step's view.
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // Lookups run top to bottom and stop at the first missing view. If several views are absent,
      // the exception names only the earliest, starting with et_content.
      id = R.id.et_content;
      EditText etContent = (EditText) ViewFinder.find(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flt_left;
      FrameLayout fltLeft = (FrameLayout) ViewFinder.find(rootView, id);
      if (fltLeft == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = (ImageView) ViewFinder.find(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewFinder.find(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewFinder.find(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llt_content;
      LinearLayout lltContent = (LinearLayout) ViewFinder.find(rootView, id);
      if (lltContent == null) {
        break missingId;
      }

      id = R.id.llt_gift;
      LinearLayout lltGift = (LinearLayout) ViewFinder.find(rootView, id);
      if (lltGift == null) {
        break missingId;
      }

      id = R.id.llt_main_function;
      LinearLayout lltMainFunction = (LinearLayout) ViewFinder.find(rootView, id);
      if (lltMainFunction == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first eight lookups have passed.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rcv_user_often_txt;
      RecyclerView rcvUserOftenTxt = (RecyclerView) ViewFinder.find(rootView, id);
      if (rcvUserOftenTxt == null) {
        break missingId;
      }

      id = R.id.tiv_call_video;
      TextImageView tivCallVideo = (TextImageView) ViewFinder.find(rootView, id);
      if (tivCallVideo == null) {
        break missingId;
      }

      id = R.id.tiv_call_voice;
      TextImageView tivCallVoice = (TextImageView) ViewFinder.find(rootView, id);
      if (tivCallVoice == null) {
        break missingId;
      }

      id = R.id.tiv_img;
      TextImageView tivImg = (TextImageView) ViewFinder.find(rootView, id);
      if (tivImg == null) {
        break missingId;
      }

      id = R.id.tiv_often_txt;
      TextImageView tivOftenTxt = (TextImageView) ViewFinder.find(rootView, id);
      if (tivOftenTxt == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewFinder.find(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so no cast is applied and any view type carrying this id is
      // accepted.
      View viewLine = ViewFinder.find(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView is passed twice, once as
      // itself and once as mainLayout.
      return new ConversationExpandBinding((LinearLayout) rootView, etContent, fltLeft, ivEmoji,
          ivPicture, ivVoice, lltContent, lltGift, lltMainFunction, mainLayout, rcvUserOftenTxt,
          tivCallVideo, tivCallVoice, tivImg, tivOftenTxt, tvSend, viewLine);
    }
    // Turns the int id into its resource name in package:type/entry form. A missing tv_send, for
    // example, gives a message ending in :id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. A layout lacking any required id fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
