/*
 * Binds custom_streamer: a FrameLayout root holding three RelativeLayout groups, rlt_car,
 * rlt_enter and rlt_danmu. The car group holds an avatar and two texts; the enter and danmu groups
 * each hold a CustomLevelView and a text. inflate inflates the layout without a parent and passes
 * it to bind. bind looks all ten children up by id in that order, leaves the labelled block at the
 * first one missing and throws with its resource name. When all are found it builds the binding,
 * whose fields are final and set once.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.lib.base.view.CustomLevelView;
import com.live.lib.liveplus.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding for custom_streamer. */
public final class StreamerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rltCar;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarContent;

  @NonNull
  public final RelativeLayout rltEnter;

  @NonNull
  public final CustomLevelView levelEnter;

  @NonNull
  public final TextView tvEnterContent;

  @NonNull
  public final RelativeLayout rltDanmu;

  @NonNull
  public final CustomLevelView levelDanmu;

  @NonNull
  public final TextView tvDanmuContent;

  /**
   * Takes the root and the ten children in the order bind finds them. A caller building the
   * binding directly must keep that order, since several parameters share a type and a swap would
   * not be caught.
   */
  public StreamerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rltCar,
      @NonNull CircleImageView civAvatar,
      @NonNull TextView tvCarName,
      @NonNull TextView tvCarContent,
      @NonNull RelativeLayout rltEnter,
      @NonNull CustomLevelView levelEnter,
      @NonNull TextView tvEnterContent,
      @NonNull RelativeLayout rltDanmu,
      @NonNull CustomLevelView levelDanmu,
      @NonNull TextView tvDanmuContent) {
    this.rootView = rootView;
    this.rltCar = rltCar;
    this.civAvatar = civAvatar;
    this.tvCarName = tvCarName;
    this.tvCarContent = tvCarContent;
    this.rltEnter = rltEnter;
    this.levelEnter = levelEnter;
    this.tvEnterContent = tvEnterContent;
    this.rltDanmu = rltDanmu;
    this.levelDanmu = levelDanmu;
    this.tvDanmuContent = tvDanmuContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller adds the root to its container.
    return bind(inflater.inflate(R.layout.custom_streamer, null, false));
  }

  @NonNull
  public static StreamerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it is the id that failed. For example,
    // a layout lacking level_enter passes the first five lookups and reports level_enter.
    missingId: {
      id = R.id.rlt_car;
      RelativeLayout rltCar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltCar == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      // Each lookup searches the root's descendants, not the root itself.
      CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_content;
      TextView tvCarContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarContent == null) {
        break missingId;
      }

      id = R.id.rlt_enter;
      RelativeLayout rltEnter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltEnter == null) {
        break missingId;
      }

      id = R.id.level_enter;
      CustomLevelView levelEnter = (CustomLevelView) ViewBindings.findChildViewById(rootView, id);
      if (levelEnter == null) {
        break missingId;
      }

      id = R.id.tv_enter_content;
      TextView tvEnterContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterContent == null) {
        break missingId;
      }

      id = R.id.rlt_danmu;
      RelativeLayout rltDanmu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rltDanmu == null) {
        break missingId;
      }

      id = R.id.level_danmu;
      CustomLevelView levelDanmu = (CustomLevelView) ViewBindings.findChildViewById(rootView, id);
      if (levelDanmu == null) {
        break missingId;
      }

      id = R.id.tv_danmu_content;
      TextView tvDanmuContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to FrameLayout, so a root of
      // another type throws ClassCastException.
      return new StreamerBinding((FrameLayout) rootView, rltCar, civAvatar, tvCarName, tvCarContent, rltEnter, levelEnter, tvEnterContent, rltDanmu, levelDanmu, tvDanmuContent);
    }
    // getResourceName gives the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
