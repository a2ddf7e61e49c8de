/*
 * Binds the video home fragment layout: a LinearLayout root with a search area, history and search
 * icons, a MagicIndicator tab strip and a ViewPager2. bind requires nine children, among them a
 * text field, a status bar view and a top bar, and throws a NullPointerException naming the first
 * one that is absent. The binding keeps fields for the search container, two icons, the indicator
 * and the pager. The other views it finds are passed to the constructor but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.common.view.StatusBarView;
import com.simple.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoHome222Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cltSearch;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final ViewPager2 vp2;

  public FragmentVideoHome222Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cltSearch, @NonNull TextView et, @NonNull StatusBarView fsbv,
      @NonNull ImageView ivHistory, @NonNull ImageView ivSearch, @NonNull ImageView ivSearch1,
      @NonNull MagicIndicator mi, @NonNull RelativeLayout rltTop, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.cltSearch = cltSearch;
    this.ivHistory = ivHistory;
    this.ivSearch1 = ivSearch1;
    this.mi = mi;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHome222Binding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and unattached, then validated and wrapped by bind.
    return bind(inflater.inflate(R.layout.fragment_video_home222, null, false));
  }

  @NonNull
  public static FragmentVideoHome222Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order clt_search, et, fsbv, iv_history, iv_search, iv_search1, mi,
    // rlt_top, vp2. If et is absent, id equals R.id.et at the break, so the message names et even
    // though clt_search matched.
    missingId: {
      id = R.id.clt_search;
      ConstraintLayout cltSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltSearch == null) {
        break missingId;
      }

      id = R.id.et;
      TextView et = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.fsbv;
      StatusBarView fsbv = (StatusBarView) ViewFinder.findChildViewById(rootView, id);
      if (fsbv == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search1;
      ImageView ivSearch1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.mi;
      MagicIndicator mi = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.rlt_top;
      RelativeLayout rltTop = (RelativeLayout) ViewFinder.find(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // All nine views were found. The root must be a LinearLayout or this cast throws.
      return new FragmentVideoHome222Binding((LinearLayout) rootView, cltSearch, et, fsbv, ivHistory,
          ivSearch, ivSearch1, mi, rltTop, vp2);
    }
    // Turns the failing ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
