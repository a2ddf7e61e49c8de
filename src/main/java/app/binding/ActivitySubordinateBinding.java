/*
 * Binds the subordinate activity layout, whose root is a LinearLayout, and exposes its
 * RecyclerView under two field names. inflate detaches the inflated tree and passes it to bind.
 * bind requires both the rcv list and the title bar to be present before it constructs the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class ActivitySubordinateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;
  /**
   * Holds the same RecyclerView reference as rcv, both set from one constructor argument, so
   * either name reaches the one list.
   */
  public final RecyclerView recyclerView;

  public ActivitySubordinateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull LiveTitleBar titleBar) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.recyclerView = rcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_subordinate, null, false));
  }

  @NonNull
  public static ActivitySubordinateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rcv, then title_bar. id keeps the ID just tried, so the thrown
    // message names the first view that is absent.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewFinder.find(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySubordinateBinding((LinearLayout) rootView, rcv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
