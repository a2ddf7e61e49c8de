/*
 * Binds activity_call_history, exposing its list and the refresh container around it. bind looks
 * up rcv, srl and title_bar in that order and returns a binding only when all three exist. The
 * title bar is a required child, but the constructor does not store it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class CallHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * titleBar is accepted but not assigned; code that needs the title bar must find it again from
     * getRoot().
     */
    public CallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                              @NonNull SmartRefreshLayout refreshLayout, @NonNull LiveTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent, so getRoot() returns a detached tree that the caller
        // must add or set as content.
        View root = inflater.inflate(R.layout.activity_call_history, null, false);
        return bind(root);
    }

    @NonNull
    public static CallHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so if rcv and srl are found but title_bar is not, the
        // exception names title_bar.
        missingId:
        {
            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView != null) {
                id = R.id.srl;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildView(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.title_bar;
                    LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildView(rootView, id);
                    if (titleBar != null) {
                        // The cast requires the inflated root to be a ConstraintLayout; any other
                        // root type throws ClassCastException after all three children were found.
                        return new CallHistoryBinding((ConstraintLayout) rootView, recyclerView,
                                refreshLayout, titleBar);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
