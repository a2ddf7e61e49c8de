/*
 * Binds view_play_guide, a RelativeLayout tree holding an ad image and close button, a free-end
 * tip panel, coin and VIP price views, reset and VIP views, and three texts. Both inflate
 * overloads create the tree and delegate to bind, which resolves eleven IDs in order and returns a
 * binding only when all exist. inflateAndAttach forwards to the three-argument inflate. The
 * getters at the end return existing fields under different names, so callers may use either form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import util.ViewFinder;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PlayGuideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivCloseAd;

    @NonNull
    public final RelativeLayout rltFreeEndTip;

    @NonNull
    public final TextImageView tivCoinPrice;

    @NonNull
    public final TextImageView tivCoinPriceVip;

    @NonNull
    public final TextImageView tivCoinPriceVip2;

    @NonNull
    public final TextImageView tivReset;

    @NonNull
    public final TextImageView tivVip;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final TextView tvTitle;

    public PlayGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
                            @NonNull ImageView ivCloseAd, @NonNull RelativeLayout rltFreeEndTip,
                            @NonNull TextImageView tivCoinPrice, @NonNull TextImageView tivCoinPriceVip,
                            @NonNull TextImageView tivCoinPriceVip2, @NonNull TextImageView tivReset,
                            @NonNull TextImageView tivVip, @NonNull TextView tvCondition,
                            @NonNull TextView tvFreeTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAd = ivAd;
        this.ivCloseAd = ivCloseAd;
        this.rltFreeEndTip = rltFreeEndTip;
        this.tivCoinPrice = tivCoinPrice;
        this.tivCoinPriceVip = tivCoinPriceVip;
        this.tivCoinPriceVip2 = tivCoinPriceVip2;
        this.tivReset = tivReset;
        this.tivVip = tivVip;
        this.tvCondition = tvCondition;
        this.tvFreeTime = tvFreeTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root's layout_ attributes are
        // not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is always false in this call, and attachment is done by addView below. The
        // parent therefore only supplies LayoutParams for the root, and inflate returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.view_play_guide, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // addView runs before bind, so if a required child is missing, the root is already in
        // parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayGuideBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run in order. For example, if tv_condition is absent, id is
        // R.id.tv_condition at the break, and tv_free_time and tv_title are never searched.
        missingId:
        {
            id = R.id.iv_ad;
            ImageView ivAd = (ImageView) ViewFinder.findChildView(rootView, id);
            if (ivAd != null) {
                id = R.id.iv_close_ad;
                ImageView ivCloseAd = (ImageView) ViewFinder.findChildView(rootView, id);
                if (ivCloseAd != null) {
                    id = R.id.rlt_free_end_tip;
                    RelativeLayout rltFreeEndTip = (RelativeLayout) ViewFinder.findChildView(rootView, id);
                    if (rltFreeEndTip != null) {
                        id = R.id.tiv_coinPrice;
                        TextImageView tivCoinPrice = (TextImageView) ViewFinder.findChildView(rootView, id);
                        if (tivCoinPrice != null) {
                            id = R.id.tiv_coinPriceVip;
                            TextImageView tivCoinPriceVip = (TextImageView) ViewFinder.findChildView(rootView, id);
                            if (tivCoinPriceVip != null) {
                                id = R.id.tiv_coinPriceVip2;
                                TextImageView tivCoinPriceVip2 = (TextImageView) ViewFinder.findChildView(rootView, id);
                                if (tivCoinPriceVip2 != null) {
                                    id = R.id.tiv_reset;
                                    TextImageView tivReset = (TextImageView) ViewFinder.findChildView(rootView, id);
                                    if (tivReset != null) {
                                        id = R.id.tiv_vip;
                                        TextImageView tivVip = (TextImageView) ViewFinder.findChildView(rootView, id);
                                        if (tivVip != null) {
                                            id = R.id.tv_condition;
                                            TextView tvCondition = (TextView) ViewFinder.findChildView(rootView, id);
                                            if (tvCondition != null) {
                                                id = R.id.tv_free_time;
                                                TextView tvFreeTime = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (tvFreeTime != null) {
                                                    id = R.id.tv_title;
                                                    // tv_title alone is resolved with androidx
                                                    // ViewBindings.findChildViewById, which returns null
                                                    // when none of rootView's children or their
                                                    // descendants has that ID; the same null check then
                                                    // leads to the exception.
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        // The root is cast to RelativeLayout, so a tree with
                                                        // another root type throws ClassCastException even
                                                        // with every child present.
                                                        return new PlayGuideBinding((RelativeLayout) rootView, ivAd,
                                                                ivCloseAd, rltFreeEndTip, tivCoinPrice, tivCoinPriceVip,
                                                                tivCoinPriceVip2, tivReset, tivVip, tvCondition,
                                                                tvFreeTime, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Behaves exactly like the three-argument inflate, including the need for a non-null parent
     * when attachToParent is true.
     */
    @NonNull
    public static PlayGuideBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }

    /**
     * Each getter below returns one existing field with no lookup; for example, getBuyVipView
     * gives tivCoinPriceVip and getCoinPayView gives tivCoinPriceVip2. Check the mapping here
     * rather than relying on the getter names.
     */
    public TextImageView getBuyVipView() { return tivCoinPriceVip; }
    public TextImageView getVipPayView() { return tivVip; }
    /**
     * getOpenVipView returns tvFreeTime, a plain TextView, unlike the TextImageView getters around
     * it.
     */
    public TextView getOpenVipView() { return tvFreeTime; }
    public TextImageView getBuyCoinView() { return tivCoinPrice; }
    public TextImageView getCoinPayView() { return tivCoinPriceVip2; }
    public TextView getVipUpgradeView() { return tvCondition; }
    /**
     * getWatchAdView maps to tivReset, not to ivAd or ivCloseAd.
     */
    public TextImageView getWatchAdView() { return tivReset; }
}
