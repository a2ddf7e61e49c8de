/*
 * Binds the view_header_ad layout, a LinearLayout root holding one required BannerViewPager with
 * id banner_view. bind throws a NullPointerException naming that id if it is missing, and inflate
 * builds the tree with no parent before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.simple.player.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.annotation.NonNull;
import bindingcore.LayoutBinding;
import views.ViewFinder;

@SuppressWarnings("all")
public final class HeaderAdBinding implements LayoutBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    public HeaderAdBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderAdBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is returned unattached, so the caller adds getRoot() to its container itself.
        View view = inflater.inflate(R.layout.view_header_ad, null, false);
        return bind(view);
    }

    @NonNull
    public static HeaderAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner_view;
            BannerViewPager bannerView = (BannerViewPager) ViewFinder.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another top-level type fails this cast with
            // ClassCastException.
            return new HeaderAdBinding((LinearLayout) rootView, bannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
