/*
 * Binds the recharge activity layout, a ConstraintLayout root with a balance container, a
 * RecyclerView, a title bar, a balance TextImageView and two tip texts. inflate feeds a freshly
 * inflated tree to bind. bind requires all six children in a fixed order before constructing the
 * binding. Only rootView, rcv and tivBalance are exposed as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.live.lib.base.view.LiveTitleBar;
import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import util.ViewFinder;

public final class RechargeBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView rcv;
    public final TextImageView tivBalance;

    /**
     * Arguments follow bind's lookup order. The fifth is the TextImageView from tiv_balance, which
     * is stored as tivBalance.
     */
    public RechargeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, LiveTitleBar liveTitleBar, TextImageView textImageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.rcv = recyclerView;
        this.tivBalance = textImageView;
    }

    /**
     * Checks run in the order clt_balance, rcv, title_bar, tiv_balance, tv_tip, tv_tip_content. id
     * is set before each check, so a failure at tv_tip, for example, is reported as tv_tip.
     */
    public static RechargeBinding bind(View view) {
        int id = R.id.clt_balance;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clt_balance);
        if (constraintLayout != null) {
            id = R.id.rcv;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rcv);
            if (recyclerView != null) {
                id = R.id.title_bar;
                LiveTitleBar liveTitleBar = (LiveTitleBar) ViewFinder.findChildViewById(view, R.id.title_bar);
                if (liveTitleBar != null) {
                    id = R.id.tiv_balance;
                    TextImageView textImageView = (TextImageView) ViewFinder.findChildViewById(view, R.id.tiv_balance);
                    if (textImageView != null) {
                        id = R.id.tv_tip;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_tip);
                        if (textView != null) {
                            id = R.id.tv_tip_content;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.tv_tip_content);
                            if (textView2 != null) {
                                // The root is cast only after every child is found. A root of
                                // another type fails with ClassCastException rather than the
                                // missing-view message.
                                return new RechargeBinding((ConstraintLayout) view, constraintLayout, recyclerView, liveTitleBar, textImageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RechargeBinding inflate(LayoutInflater layoutInflater) {
        // The null parent with attachToRoot false leaves the root detached for the caller to add
        // to a container.
        return bind(layoutInflater.inflate(R.layout.activity_player_recharge, (ViewGroup) null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }


    /**
     * Returns the same object as the rcv field.
     */
    public RecyclerView getRecyclerView() { return rcv; }
}
