/*
 * Binds the views of the activity_vip layout to final fields, from a fresh inflation or from an
 * existing root. bind looks up nine child ids in order, and the first absent one ends in a
 * NullPointerException naming its resource. When all are present, the constructor keeps six of
 * them next to the LinearLayout root. The pager is reachable under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.Binding;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;

public final class ActivityVipBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView civCover;

    @NonNull
    public final ImageView ivVipLogo;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVipTime;

    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Same ViewPager2 instance as viewPager, both taken from R.id.vp2.
     */
    public final ViewPager2 vp2;

    /**
     * cltVipInfo, ivBg and titleBar must exist for bind to succeed but are not kept; any other
     * change to them needs a fresh lookup on rootView.
     */
    public ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civCover,
            @NonNull ConstraintLayout cltVipInfo, @NonNull ImageView ivBg, @NonNull ImageView ivVipLogo,
            @NonNull MagicIndicator magicIndicator, @NonNull LiveTitleBar titleBar, @NonNull TextView tvName,
            @NonNull TextView tvVipTime, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.civCover = civCover;
        this.ivVipLogo = ivVipLogo;
        this.magicIndicator = magicIndicator;
        this.tvName = tvName;
        this.tvVipTime = tvVipTime;
        this.viewPager = viewPager;
        this.vp2 = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so the caller is responsible for attaching it.
        return bind(inflater.inflate(R.layout.activity_vip, null, false));
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // Every failed lookup breaks here to the shared error path, leaving id at the missing
        // view. Success means all nine children were found.
        missingId: {
            id = R.id.civ_cover;
            CircleImageView civCover = (CircleImageView) ViewFinder.findChildViewById(rootView, id);
            if (civCover == null) {
                break missingId;
            }

            id = R.id.clt_vip_info;
            ConstraintLayout cltVipInfo = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cltVipInfo == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_logo;
            ImageView ivVipLogo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivVipLogo == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_vip_time;
            TextView tvVipTime = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvVipTime == null) {
                break missingId;
            }

            // The view under R.id.vp2 becomes the viewPager argument, which the constructor stores
            // in both viewPager and vp2.
            id = R.id.vp2;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The top element must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityVipBinding((LinearLayout) rootView, civCover, cltVipInfo, ivBg, ivVipLogo,
                    magicIndicator, titleBar, tvName, tvVipTime, viewPager);
        }
        // id names the first missing view in lookup order; getResourceName expands it for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
