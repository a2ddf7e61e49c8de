/*
 * Binds the views of the activity_withdraw layout to final fields, either by inflating it or from
 * a given root. bind looks up ten child ids in order and throws a NullPointerException naming the
 * first one that is missing. When all are present, the constructor keeps six of them with the
 * ConstraintLayout root. The service-charge text is exposed under two field names. The remaining
 * found views only gate success.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.Binding;

import com.live.lib.base.view.LiveTitleBar;
import com.simple.player.R;

import util.ViewFinder;

public final class ActivityWithdrawBinding implements Binding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvActual;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvServiceCharge;
    /**
     * Same TextView as tvServiceCharge, found under R.id.tv_service_charge; both fields refer to
     * one view.
     */
    public final TextView tvServiceFee;

    /**
     * bind passes only non-null views. fltBalance, titleBar, tvTip1 and tvTip2 are required for
     * bind to succeed but are not stored.
     */
    public ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
            @NonNull FrameLayout fltBalance, @NonNull RecyclerView recyclerView, @NonNull LiveTitleBar titleBar,
            @NonNull TextView tvActual, @NonNull TextView tvBalance, @NonNull TextView tvOk,
            @NonNull TextView tvServiceCharge, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
        this.rootView = rootView;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.tvActual = tvActual;
        this.tvBalance = tvBalance;
        this.tvOk = tvOk;
        this.tvServiceCharge = tvServiceCharge;
        this.tvServiceFee = tvServiceCharge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false return a detached root that the caller must place.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false));
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // Each lookup that returns null breaks to the error path after the block; id then holds
        // that lookup's identifier.
        missingId: {
            // The EditText is looked up under R.id.et and stored as editText.
            id = R.id.et;
            EditText editText = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.flt_balance;
            FrameLayout fltBalance = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (fltBalance == null) {
                break missingId;
            }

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

            id = R.id.tv_actual;
            TextView tvActual = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvActual == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_service_charge;
            TextView tvServiceCharge = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvServiceCharge == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip2;
            TextView tvTip2 = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the top of the layout; another root type
            // throws after all ten lookups pass.
            return new ActivityWithdrawBinding((ConstraintLayout) rootView, editText, fltBalance, recyclerView,
                    titleBar, tvActual, tvBalance, tvOk, tvServiceCharge, tvTip1, tvTip2);
        }
        // Turns the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
