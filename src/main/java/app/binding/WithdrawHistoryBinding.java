/*
 * Binds the activity_withdraw_history layout. bind requires a RecyclerView with id rcv and a title
 * bar with id title_bar under a LinearLayout root, and throws a NullPointerException naming the
 * first that is missing. inflate creates the tree without a parent and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.LayoutBinding;
import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;
import views.ViewFinder;

@SuppressWarnings("all")
public final class WithdrawHistoryBinding implements LayoutBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public WithdrawHistoryBinding(@NonNull LinearLayout rootView,
                                  @NonNull RecyclerView recyclerView, @NonNull LiveTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_withdraw_history, null, false);
        return bind(view);
    }

    @NonNull
    public static WithdrawHistoryBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so if rcv is found but title_bar is not, the message names
        // title_bar.
        int id;
        missingId:
        {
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

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is another type.
            return new WithdrawHistoryBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        // getResourceName supplies the id's resource name for the message instead of its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
