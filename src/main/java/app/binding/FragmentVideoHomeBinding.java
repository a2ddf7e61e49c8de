/*
 * Binds the views of the fragment_video_home layout to final fields, from a fresh inflation or
 * from an existing root. bind looks up eleven child ids in order, mixing two lookup helpers, and
 * the first null result leads to a NullPointerException naming that resource. When all are found,
 * the constructor keeps seven views with the LinearLayout root. The card, status bar view, top
 * layout and state view only gate success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import base.Binding;

import com.live.lib.common.view.StatusBarView;
import com.simple.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoHomeBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivDrawer;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final ImageView ivNotice;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * cv, fsbv, rltTop and viewState are checked by bind but not stored, so later access to them
     * needs a lookup on rootView.
     */
    public FragmentVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
            @NonNull StatusBarView fsbv, @NonNull ImageView ivDownload, @NonNull ImageView ivDrawer,
            @NonNull ImageView ivHistory, @NonNull ImageView ivNotice, @NonNull ImageView ivSearch,
            @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rltTop, @NonNull View viewState,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivDrawer = ivDrawer;
        this.ivHistory = ivHistory;
        this.ivNotice = ivNotice;
        this.ivSearch = ivSearch;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and left for the caller to attach.
        return bind(inflater.inflate(R.layout.fragment_video_home, null, false));
    }

    @NonNull
    public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // The labelled block routes any failed lookup to the shared error path, with id set to
        // that lookup's identifier; lookups run top to bottom.
        missingId: {
            id = R.id.cv;
            CardView cv = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.fsbv;
            // This lookup, like those for iv_history, iv_search and rlt_top, uses the
            // androidx.viewbinding helper. That helper searches only the children of a ViewGroup
            // root and returns null for a root that is not a ViewGroup. A null from either helper
            // takes the same error path.
            StatusBarView fsbv = (StatusBarView) ViewBindings.findChildViewById(rootView, id);
            if (fsbv == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_drawer;
            ImageView ivDrawer = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivDrawer == null) {
                break missingId;
            }

            id = R.id.iv_history;
            ImageView ivHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            ImageView ivNotice = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // The indicator lives under R.id.mi and is stored as magicIndicator.
            id = R.id.mi;
            MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rlt_top;
            RelativeLayout rltTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltTop == null) {
                break missingId;
            }

            id = R.id.view_state;
            // No cast here, so a view of any class under view_state satisfies the check.
            View viewState = ViewFinder.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other type throws ClassCastException after every
            // child was found.
            return new FragmentVideoHomeBinding((LinearLayout) rootView, cv, fsbv, ivDownload, ivDrawer, ivHistory,
                    ivNotice, ivSearch, magicIndicator, rltTop, viewState, viewPager);
        }
        // Resolves the first missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
