/*
 * Binds the activity_vip_history layout: bind requires a RecyclerView under rcv and a LiveTitleBar
 * under title_bar beneath a LinearLayout root. It keeps only the root and the list, and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.Binding;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import util.ViewFinder;

public final class ActivityVipHistoryBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleBar is required by bind but not stored; only the list and root are kept.
     */
    public ActivityVipHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LiveTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_vip_history, null, false));
    }

    @NonNull
    public static ActivityVipHistoryBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // rcv is checked before title_bar, so if both are absent the message names rcv.
        missingId: {
            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityVipHistoryBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
