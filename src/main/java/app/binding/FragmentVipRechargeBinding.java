/*
 * Binds the fragment_vip_recharge layout: bind requires a RecyclerView under rcv_recharge and a
 * TextView under tv_recharge beneath a LinearLayout root. It keeps the root and the list, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.Binding;

import com.simple.player.R;

import util.ViewFinder;

public final class FragmentVipRechargeBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvRecharge must exist for bind to succeed but is not stored, so callers reach it only
     * through rootView.
     */
    public FragmentVipRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_vip_recharge, null, false));
    }

    @NonNull
    public static FragmentVipRechargeBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id left in id.
        int id;
        // A failed lookup breaks to the error path with id still set. rcv_recharge is checked
        // first, so it is the one reported when both views are missing.
        missingId: {
            id = R.id.rcv_recharge;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new FragmentVipRechargeBinding((LinearLayout) rootView, recyclerView, tvRecharge);
        }
        // getResourceName expands the missing id into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
