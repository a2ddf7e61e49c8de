/*
 * Binds activity_search_result. inflate parses the layout with no parent, and bind looks up eleven
 * required views in a fixed order, taking the error path at the first one that is missing. Several
 * views are published under two field names: a descriptive one and one that mirrors the layout ID.
 * Both fields of a pair refer to the same object, so either name reaches the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.base.view.TextImageView;
import com.simple.player.R;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class SearchResultBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Both fields hold the view found under banner_view.
   */
  public final BannerViewPager bannerViewPager;
  public final BannerViewPager bannerView;

  /**
   * Both fields hold the view found under the et ID.
   */
  public final EditText searchEditText;
  public final EditText etSearch;

  public final ImageView backView;
  public final ImageView ivBack;

  public final ImageView clearView;
  public final ImageView ivClear;

  /**
   * Both fields hold the list found under rcv_tag, not under rcv.
   */
  public final RecyclerView tagRecyclerView;
  public final RecyclerView rvTag;

  public final TextImageView clearHistoryView;
  public final TextImageView tivClearHistory;

  public final TextView searchTextView;
  public final TextView tvSearch;

  /**
   * Each stored argument is assigned to both fields of its pair. Because final fields must be set
   * exactly once in the constructor, any new alias has to be assigned here too. Arguments follow
   * bind's lookup order, and same-typed neighbours such as backView, clearView and searchView
   * would compile if swapped but bind the wrong views.
   */
  public SearchResultBinding(LinearLayout rootView, BannerViewPager bannerViewPager,
      EditText searchEditText, ImageView backView, ImageView clearView, ImageView searchView,
      MagicIndicator magicIndicator, RecyclerView tagRecyclerView, TextImageView clearHistoryView,
      TextView searchTextView, TextView titleView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.bannerView = bannerViewPager;
    this.searchEditText = searchEditText;
    this.etSearch = searchEditText;
    this.backView = backView;
    this.ivBack = backView;
    this.clearView = clearView;
    this.ivClear = clearView;
    this.tagRecyclerView = tagRecyclerView;
    this.rvTag = tagRecyclerView;
    this.clearHistoryView = clearHistoryView;
    this.tivClearHistory = clearHistoryView;
    this.searchTextView = searchTextView;
    this.tvSearch = searchTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchResultBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_result, null, false));
  }

  /**
   * banner_view and vp2 are looked up with ViewFinder.find, and the other nine with
   * ViewBindings.findChildViewById. Every result goes through the same null check, so a miss in
   * either kind reports its own ID.
   */
  public static SearchResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerViewPager = ViewFinder.find(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If iv_clear and tv_title are both absent, id is
      // R.id.iv_clear when the break runs.
      id = R.id.et;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      // The view under iv_search is required here even though it has no field.
      id = R.id.iv_search;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rcv_tag;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tiv_clear_history;
      TextImageView clearHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // vp2 is checked last. A binding is returned only after all eleven views, from banner_view
      // through vp2, are present.
      id = R.id.vp2;
      ViewPager2 viewPager = ViewFinder.find(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new SearchResultBinding((LinearLayout) rootView, bannerViewPager, searchEditText,
          backView, clearView, searchView, magicIndicator, tagRecyclerView, clearHistoryView,
          searchTextView, titleView, viewPager);
    }
    // The message uses the full resource name of the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
