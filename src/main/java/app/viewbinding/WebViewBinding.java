/*
 * Gives typed access to the web view layout's back and close buttons, title text and WebView.
 * inflate creates the layout with no parent. bind looks up six ids in order, throws naming the
 * first one missing, and casts the root to ConstraintLayout. The constructor stores tvTitle as
 * titleText and vv as webView. It keeps no field for fsb or rltTop, although bind requires both.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.lib.common.view.StatusBarView;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Renames on storage. Callers read the title as titleText and the WebView as webView, not by
   * their ids' names.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull StatusBarView fsb,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RelativeLayout rltTop,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView vv) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.titleText = tvTitle;
    this.webView = vv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is detached, and its layout_ attributes are applied only once a parent
    // adds it.
    return bind(inflater.inflate(R.layout.activity_web_view, null, false));
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // fsb is checked first, so a layout missing several ids reports fsb if it is among them.
      id = R.id.fsb;
      StatusBarView fsb = (StatusBarView) ViewFinder.find(rootView, id);
      if (fsb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewFinder.find(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.find(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      // The AndroidX helper searches the root's children and their subtrees, not the root view. It
      // returns null when rootView is not a ViewGroup, which ends bind with the rlt_top message.
      RelativeLayout rltTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv;
      // The cast requires a WebView or a subclass. A different view type with this id throws
      // ClassCastException instead of the missing-view error.
      WebView vv = (WebView) ViewFinder.find(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // All six lookups passed. A root other than a ConstraintLayout throws ClassCastException
      // here.
      return new WebViewBinding((ConstraintLayout) rootView, fsb, ivBack, ivClose, rltTop, tvTitle,
          vv);
    }
    // For example, a missing vv gives a message ending in :id/vv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
