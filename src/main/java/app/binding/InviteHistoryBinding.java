/*
 * Binds activity_invite_history under a LinearLayout root. bind requires rcv and then title_bar,
 * and returns a binding holding the root and the list, or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class InviteHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleBar is accepted but not assigned, so only recyclerView and getRoot() are reachable from
     * a binding.
     */
    public InviteHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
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
    public static InviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_invite_history, null, false);
        return bind(root);
    }

    @NonNull
    public static InviteHistoryBinding bind(@NonNull View rootView) {
        int id;
        // If rcv is missing, title_bar is never searched, and id still names rcv when the block is
        // left.
        missingId:
        {
            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView != null) {
                id = R.id.title_bar;
                LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildView(rootView, id);
                if (titleBar != null) {
                    // The root must be a LinearLayout; a different root type fails with
                    // ClassCastException after both children are found.
                    return new InviteHistoryBinding((LinearLayout) rootView, recyclerView,
                            titleBar);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
