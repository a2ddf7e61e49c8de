/*
 * Binds activity_qr_code. bind requires four views, in the order ivFlashlight, previewView,
 * title_bar and viewfinderView, and throws NullPointerException naming the first ID that is
 * missing. The root RelativeLayout, the flashlight ImageView and the CameraX PreviewView are kept
 * in fields, and getIvFlashlight returns the flashlight field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import com.king.zxing.ViewfinderView;
import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps the root, the flashlight view and the preview view in fields. The title bar and
 * ViewfinderView are checked by bind but only passed to the constructor.
 */
public final class QrCodeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView flashlightView;

  public final PreviewView previewView;

  public QrCodeBinding(RelativeLayout rootView, ImageView flashlightView, PreviewView previewView,
      LiveTitleBar titleBar, ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.flashlightView = flashlightView;
    this.previewView = previewView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static QrCodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_qr_code, null, false));
  }

  /**
   * title_bar is the one lookup done with ViewFinder. The other three use
   * ViewBindings.findChildViewById, which does not match the root itself, so those IDs must sit on
   * descendants.
   */
  public static QrCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivFlashlight;
      ImageView flashlightView = ViewBindings.findChildViewById(rootView, id);
      if (flashlightView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = ViewFinder.find(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all four children are found.
      return new QrCodeBinding((RelativeLayout) rootView, flashlightView, previewView, titleBar,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as the flashlightView field, named after the ivFlashlight ID.
   */
  public ImageView getIvFlashlight() { return flashlightView; }
}
