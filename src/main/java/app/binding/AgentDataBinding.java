/*
 * Binds the activity_agent_data layout. inflate builds the tree without a parent and passes it to
 * bind, which looks up the title bar and nine text views one by one under the root. The first id
 * that yields no view stops the search and is reported in a NullPointerException, so a binding
 * exists only when all ten views were found. The nine text views and the LinearLayout root are
 * exposed as final fields, with the root held under the name root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bindingcore.LayoutBinding;
import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;
import views.ViewFinder;

@SuppressWarnings("all")
public final class AgentDataBinding implements LayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvAllAgent;

    @NonNull
    public final TextView tvAllPay;

    @NonNull
    public final TextView tvDayAgent;

    @NonNull
    public final TextView tvDayIncome;

    @NonNull
    public final TextView tvMonthAgent;

    @NonNull
    public final TextView tvMonthIncome;

    @NonNull
    public final TextView tvTotalIncome;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawCount;

    public AgentDataBinding(@NonNull LinearLayout rootView, @NonNull LiveTitleBar titleBar,
                            @NonNull TextView tvAllAgent, @NonNull TextView tvAllPay,
                            @NonNull TextView tvDayAgent, @NonNull TextView tvDayIncome,
                            @NonNull TextView tvMonthAgent, @NonNull TextView tvMonthIncome,
                            @NonNull TextView tvTotalIncome, @NonNull TextView tvWithdraw,
                            @NonNull TextView tvWithdrawCount) {
        this.root = rootView;
        this.tvAllAgent = tvAllAgent;
        this.tvAllPay = tvAllPay;
        this.tvDayAgent = tvDayAgent;
        this.tvDayIncome = tvDayIncome;
        this.tvMonthAgent = tvMonthAgent;
        this.tvMonthIncome = tvMonthIncome;
        this.tvTotalIncome = tvTotalIncome;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawCount = tvWithdrawCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AgentDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the tree is not attached; the caller must attach getRoot()
        // itself.
        View view = inflater.inflate(R.layout.activity_agent_data, null, false);
        return bind(view);
    }

    @NonNull
    public static AgentDataBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only after a break, so the error always
        // names the first missing view in the order below; if several are absent, only the first
        // is reported.
        int id;
        missingId:
        {
            // title_bar is required like the others: if it is absent, bind throws before any text
            // view is looked up.
            id = R.id.title_bar;
            // The cast assumes the view with this id is a LiveTitleBar; a view of another class
            // raises ClassCastException here, not the missing-view error.
            LiveTitleBar titleBar = (LiveTitleBar) ViewFinder.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_all_agent;
            TextView tvAllAgent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAllAgent == null) {
                break missingId;
            }

            id = R.id.tv_all_pay;
            TextView tvAllPay = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAllPay == null) {
                break missingId;
            }

            id = R.id.tv_day_agent;
            TextView tvDayAgent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDayAgent == null) {
                break missingId;
            }

            id = R.id.tv_day_income;
            TextView tvDayIncome = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDayIncome == null) {
                break missingId;
            }

            id = R.id.tv_month_agent;
            TextView tvMonthAgent = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvMonthAgent == null) {
                break missingId;
            }

            id = R.id.tv_month_income;
            TextView tvMonthIncome = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvMonthIncome == null) {
                break missingId;
            }

            id = R.id.tv_total_income;
            TextView tvTotalIncome = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTotalIncome == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_count;
            TextView tvWithdrawCount = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWithdrawCount == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout, so the layout's top element must be one.
            return new AgentDataBinding((LinearLayout) rootView, titleBar, tvAllAgent, tvAllPay,
                    tvDayAgent, tvDayIncome, tvMonthAgent, tvMonthIncome, tvTotalIncome,
                    tvWithdraw, tvWithdrawCount);
        }
        // getResourceName turns the numeric id into its resource name, so a missing tv_withdraw is
        // reported by that name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
