/*
 * Binds the user-main activity layout, a LinearLayout root with a circular cover image, a
 * MagicIndicator, a title bar, five texts and a ViewPager2. inflate creates the tree for bind.
 * bind looks up nine children in a fixed order and throws on the first one missing. The single
 * pager can be reached under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import util.ViewFinder;

public final class UserMainBinding implements ViewBinding {

    public final CircleImageView civCover;

    public final LinearLayout rootView;
    public final MagicIndicator magicIndicator;
    public final TextView tvFans;
    public final TextView tvFocus;
    public final TextView tvFollow;
    public final TextView tvLikes;
    /**
     * Bound from tv_name, the fifth TextView in bind's lookup order.
     */
    public final TextView tvNameView;
    /**
     * Holds the same ViewPager2 as vp2, because the constructor assigns its one pager argument to
     * both fields.
     */
    public final ViewPager2 viewPager;
    public final ViewPager2 vp2;

    /**
     * The TextViews are positional: fans, focus, follow, likes, then name, matching the order bind
     * finds them. A swapped pair compiles but binds the wrong text.
     */
    public UserMainBinding(LinearLayout linearLayout, CircleImageView circleImageView, MagicIndicator magicIndicator, LiveTitleBar liveTitleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.civCover = circleImageView;
        this.magicIndicator = magicIndicator;
        this.tvFans = textView;
        this.tvFocus = textView2;
        this.tvFollow = textView3;
        this.tvLikes = textView4;
        this.tvNameView = textView5;
        this.viewPager = viewPager2;
        this.vp2 = viewPager2;
    }

    /**
     * id tracks the current lookup. For example, if tv_likes is missing after six successful
     * finds, the message names tv_likes.
     */
    public static UserMainBinding bind(View view) {
        int id = R.id.civ_cover;
        CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.civ_cover);
        if (circleImageView != null) {
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(view, R.id.magic_indicator);
            if (magicIndicator != null) {
                id = R.id.title_bar;
                LiveTitleBar liveTitleBar = (LiveTitleBar) ViewFinder.findChildViewById(view, R.id.title_bar);
                if (liveTitleBar != null) {
                    id = R.id.tv_fans;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_fans);
                    if (textView != null) {
                        id = R.id.tv_focus;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_focus);
                        if (textView2 != null) {
                            id = R.id.tv_follow;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_follow);
                            if (textView3 != null) {
                                id = R.id.tv_likes;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_likes);
                                if (textView4 != null) {
                                    id = R.id.tv_name;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_name);
                                    if (textView5 != null) {
                                        id = R.id.vp2;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(view, R.id.vp2);
                                        if (viewPager2 != null) {
                                            // The root is cast to LinearLayout only after all nine
                                            // children are found, so a wrongly typed root fails
                                            // with ClassCastException here.
                                            return new UserMainBinding((LinearLayout) view, circleImageView, magicIndicator, liveTitleBar, textView, textView2, textView3, textView4, textView5, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static UserMainBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached (null parent, not attached); the caller must add getRoot() to a
        // container.
        return bind(layoutInflater.inflate(R.layout.activity_player_user_main, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        // Returns the view bind received, i.e. the whole layout tree.
        return this.rootView;
    }

}
