/*
 * Binds view_header_simple_play, a LinearLayout header holding a banner, info and tag areas, like,
 * refresh and share actions, text views and three plain Views. The one-argument inflate creates
 * the tree detached. The three-argument one builds LayoutParams from parent and optionally adds
 * the root to it. Both hand the tree to bind, which checks twenty-one IDs in a fixed order and
 * returns a binding only when all exist. The tab getters at the end return stored fields under
 * other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.lib.base.view.TextImageView;
import com.simple.player.R;
import com.zhpan.bannerview.BannerViewPager;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class PlayHeaderBinding implements ViewBinding {
    /**
     * The root that bind received, after its cast; it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    /**
     * Stored under this name and also returned by getAllTab.
     */
    @NonNull
    public final ImageView ivIntroduction;

    @NonNull
    public final ImageView ivVip;

    /**
     * Returned by getActorTab; lltTag and lltTopic likewise back getTagTab and getTopicTab.
     */
    @NonNull
    public final LinearLayout lltActor;

    @NonNull
    public final LinearLayout lltTag;

    @NonNull
    public final LinearLayout lltTopic;

    /**
     * Returned by getLikeView; tivShare and tivRefresh back getShareView and getRefreshView.
     */
    @NonNull
    public final TextImageView tivLike;

    @NonNull
    public final TextImageView tivRefresh;

    @NonNull
    public final TextImageView tivShare;

    @NonNull
    public final TextView tvActor;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTopic;

    /**
     * Looked up as a plain View with no cast, so any view type under view_actor satisfies bind;
     * the same holds for viewTag and viewTopic.
     */
    @NonNull
    public final View viewActor;

    @NonNull
    public final View viewTag;

    @NonNull
    public final View viewTopic;

    /**
     * Takes the root and all twenty-one found views in bind's order. cltInfo, cltVideoInfo, rltTag
     * and tvRec are accepted but not assigned, so bind requires them, yet the binding gives no
     * direct access to them.
     */
    public PlayHeaderBinding(@NonNull LinearLayout rootView,
                             @NonNull BannerViewPager bannerView,
                             @NonNull LinearLayout cltInfo,
                             @NonNull ConstraintLayout cltVideoInfo,
                             @NonNull ImageView ivIntroduction,
                             @NonNull ImageView ivVip,
                             @NonNull LinearLayout lltActor,
                             @NonNull LinearLayout lltTag,
                             @NonNull LinearLayout lltTopic,
                             @NonNull RelativeLayout rltTag,
                             @NonNull TextImageView tivLike,
                             @NonNull TextImageView tivRefresh,
                             @NonNull TextImageView tivShare,
                             @NonNull TextView tvActor,
                             @NonNull TextView tvDescribe,
                             @NonNull TextView tvName,
                             @NonNull TextView tvRec,
                             @NonNull TextView tvTag,
                             @NonNull TextView tvTopic,
                             @NonNull View viewActor,
                             @NonNull View viewTag,
                             @NonNull View viewTopic) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.ivIntroduction = ivIntroduction;
        this.ivVip = ivVip;
        this.lltActor = lltActor;
        this.lltTag = lltTag;
        this.lltTopic = lltTopic;
        this.tivLike = tivLike;
        this.tivRefresh = tivRefresh;
        this.tivShare = tivShare;
        this.tvActor = tvActor;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTopic = tvTopic;
        this.viewActor = viewActor;
        this.viewTag = viewTag;
        this.viewTopic = viewTopic;
    }

    /**
     * Returns the LinearLayout root typed as View, as ViewBinding requires; rootView gives the
     * typed form.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // caller adds getRoot() to a container.
        View root = inflater.inflate(R.layout.view_header_simple_play, null, false);
        return bind(root);
    }

    @NonNull
    public static PlayHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first null. For example, with the first nine views present and
        // tiv_like absent, id is R.id.tiv_like and the eleven lookups after it never run.
        missingId:
        {
            id = R.id.banner_view;
            // banner_view is searched first, so a tree missing every child reports banner_view.
            BannerViewPager bannerView = (BannerViewPager) ViewFinder.findChildView(rootView, id);
            if (bannerView != null) {
                id = R.id.clt_info;
                // clt_info is cast to LinearLayout while clt_video_info is cast to
                // ConstraintLayout; a view of another type under either ID throws
                // ClassCastException, not the missing-view error.
                LinearLayout cltInfo = (LinearLayout) ViewFinder.findChildView(rootView, id);
                if (cltInfo != null) {
                    id = R.id.clt_video_info;
                    ConstraintLayout cltVideoInfo = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
                    if (cltVideoInfo != null) {
                        id = R.id.iv_introduction;
                        ImageView ivIntroduction = (ImageView) ViewFinder.findChildView(rootView, id);
                        if (ivIntroduction != null) {
                            id = R.id.iv_vip;
                            ImageView ivVip = (ImageView) ViewFinder.findChildView(rootView, id);
                            if (ivVip != null) {
                                id = R.id.llt_actor;
                                LinearLayout lltActor = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                if (lltActor != null) {
                                    id = R.id.llt_tag;
                                    LinearLayout lltTag = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                    if (lltTag != null) {
                                        id = R.id.llt_topic;
                                        LinearLayout lltTopic = (LinearLayout) ViewFinder.findChildView(rootView, id);
                                        if (lltTopic != null) {
                                            id = R.id.rlt_tag;
                                            // rlt_tag must exist as a RelativeLayout even though
                                            // the binding keeps no reference to it.
                                            RelativeLayout rltTag = (RelativeLayout) ViewFinder.findChildView(rootView, id);
                                            if (rltTag != null) {
                                                id = R.id.tiv_like;
                                                TextImageView tivLike = (TextImageView) ViewFinder.findChildView(rootView, id);
                                                if (tivLike != null) {
                                                    id = R.id.tiv_refresh;
                                                    TextImageView tivRefresh = (TextImageView) ViewFinder.findChildView(rootView, id);
                                                    if (tivRefresh != null) {
                                                        id = R.id.tiv_share;
                                                        TextImageView tivShare = (TextImageView) ViewFinder.findChildView(rootView, id);
                                                        if (tivShare != null) {
                                                            id = R.id.tv_actor;
                                                            TextView tvActor = (TextView) ViewFinder.findChildView(rootView, id);
                                                            if (tvActor != null) {
                                                                id = R.id.tv_describe;
                                                                TextView tvDescribe = (TextView) ViewFinder.findChildView(rootView, id);
                                                                if (tvDescribe != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = (TextView) ViewFinder.findChildView(rootView, id);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_rec;
                                                                        // tv_rec must likewise be present and be a TextView,
                                                                        // although the constructor does not store it.
                                                                        TextView tvRec = (TextView) ViewFinder.findChildView(rootView, id);
                                                                        if (tvRec != null) {
                                                                            id = R.id.tv_tag;
                                                                            TextView tvTag = (TextView) ViewFinder.findChildView(rootView, id);
                                                                            if (tvTag != null) {
                                                                                id = R.id.tv_topic;
                                                                                TextView tvTopic = (TextView) ViewFinder.findChildView(rootView, id);
                                                                                if (tvTopic != null) {
                                                                                    id = R.id.view_actor;
                                                                                    // From here on, results are used as plain Views, so
                                                                                    // only presence is checked, not type.
                                                                                    View viewActor = ViewFinder.findChildView(rootView, id);
                                                                                    if (viewActor != null) {
                                                                                        id = R.id.view_tag;
                                                                                        View viewTag = ViewFinder.findChildView(rootView, id);
                                                                                        if (viewTag != null) {
                                                                                            id = R.id.view_topic;
                                                                                            View viewTopic = ViewFinder.findChildView(rootView, id);
                                                                                            if (viewTopic != null) {
                                                                                                // Arguments follow the constructor's parameter order
                                                                                                // exactly; many neighbors share the TextView,
                                                                                                // LinearLayout or View type, so a swap would compile
                                                                                                // and bind the wrong view.
                                                                                                return new PlayHeaderBinding((LinearLayout) rootView, bannerView,
                                                                                                        cltInfo, cltVideoInfo, ivIntroduction, ivVip, lltActor,
                                                                                                        lltTag, lltTopic, rltTag, tivLike, tivRefresh, tivShare,
                                                                                                        tvActor, tvDescribe, tvName, tvRec, tvTag, tvTopic,
                                                                                                        viewActor, viewTag, viewTopic);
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
        // getResourceName converts the failed ID into its package:type/entry name, so the message
        // names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates into parent, attached to it when attachToParent. */
    @NonNull
    public static PlayHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is false in the call itself, so inflate returns the layout's own root and
        // parent only supplies LayoutParams; attachment, when requested, is done by addView.
        View root = inflater.inflate(R.layout.view_header_simple_play, parent, false);
        // attachToParent true needs a non-null parent; because addView runs before bind, a tree
        // missing a required child is left in parent when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attachment does not change the lookup, since bind starts from root rather
        // than from parent.
        return bind(root);
    }

    /**
     * These getters only read final fields and never repeat a lookup, so they always return the
     * views found when the binding was created.
     */
    public TextImageView getLikeView() { return tivLike; }
    public TextImageView getShareView() { return tivShare; }
    public TextImageView getRefreshView() { return tivRefresh; }
    /**
     * Each tab getter returns the LinearLayout of its section: getTopicTab gives llt_topic,
     * getTagTab gives llt_tag and getActorTab gives llt_actor.
     */
    public LinearLayout getTopicTab() { return lltTopic; }
    public LinearLayout getTagTab() { return lltTag; }
    public LinearLayout getActorTab() { return lltActor; }
    /**
     * getAllTab returns ivIntroduction, an ImageView, unlike the LinearLayout tabs above it, so
     * callers get a different view type here.
     */
    public ImageView getAllTab() { return ivIntroduction; }
}
