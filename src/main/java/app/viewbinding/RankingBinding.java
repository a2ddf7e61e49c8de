/*
 * Gives typed access to the ranking layout's root and its fragment container. inflate builds the
 * layout with no parent. bind looks up fcv and then fsb, throws naming the first one absent, and
 * casts the root to ConstraintLayout. Only the container is kept as a field, although fsb must
 * also be present.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.common.view.StatusBarView;
import com.live.lib.liveplus.R;

import viewutil.ViewFinder;

public final class RankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public RankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcv, @NonNull StatusBarView fsb) {
    this.root = rootView;
    this.fragmentContainer = fcv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.live_activity_ranking, null, false));
  }

  @NonNull
  public static RankingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with its id for the error message.
    missingId: {
      // fcv is checked first, so if both views are missing the message names fcv.
      id = R.id.fcv;
      FragmentContainerView fcv = (FragmentContainerView) ViewFinder.find(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.fsb;
      StatusBarView fsb = (StatusBarView) ViewFinder.find(rootView, id);
      if (fsb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after both lookups pass.
      return new RankingBinding((ConstraintLayout) rootView, fcv, fsb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example ending in :id/fsb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
