/*
 * Resolves the views of the dialog_buy layout into one object: balance, coin and VIP prices, their
 * tips and the recharge view. inflate creates the tree detached and passes it to bind, which
 * checks ten IDs in sequence and returns only when every one is found. Seven of the found views
 * are kept as fields. The three tip views must exist and are passed to the constructor but are not
 * stored, so the layout must still contain them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.lib.base.view.TextImageView;
import com.simple.player.R;

import util.ViewFinder;
import viewbinding.ViewBinding;

public final class BuyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under ID tiv_balance; the cast in bind requires that view to be a
     * TextView.
     */
    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinVip;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvVipPrice;

    /**
     * The constructor takes eleven views but assigns only the root and seven TextViews;
     * tivBalanceTip, tvPriceTip and tvVipPriceTip are accepted and dropped, so fields exist only
     * for the views declared above.
     */
    public BuyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBalance,
                            @NonNull TextImageView tivBalanceTip, @NonNull TextView tvCoin,
                            @NonNull TextView tvCoinVip, @NonNull TextView tvPrice,
                            @NonNull TextView tvPriceTip, @NonNull TextView tvRecharge,
                            @NonNull TextView tvVip, @NonNull TextView tvVipPrice,
                            @NonNull TextView tvVipPriceTip) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvCoin = tvCoin;
        this.tvCoinVip = tvCoinVip;
        this.tvPrice = tvPrice;
        this.tvRecharge = tvRecharge;
        this.tvVip = tvVip;
        this.tvVipPrice = tvVipPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_buy, null, false);
        return bind(root);
    }

    @NonNull
    public static BuyDialogBinding bind(@NonNull View rootView) {
        int id;
        // With ten nested checks, id always names the lookup that just ran. For example, if the
        // first seven succeed and tv_vip is absent, the block is left with id = R.id.tv_vip, and
        // tv_vip_price and tv_vip_price_tip are never searched.
        missingId:
        {
            id = R.id.tiv_balance;
            TextView tvBalance = (TextView) ViewFinder.findChildView(rootView, id);
            if (tvBalance != null) {
                id = R.id.tiv_balance_tip;
                // Looked up only to confirm the view exists and is a TextImageView; the value goes
                // to the constructor, which does not keep it.
                TextImageView tvBalanceTip = (TextImageView) ViewFinder.findChildView(rootView, id);
                if (tvBalanceTip != null) {
                    id = R.id.tv_coin;
                    TextView tvCoin = (TextView) ViewFinder.findChildView(rootView, id);
                    if (tvCoin != null) {
                        id = R.id.tv_coin_vip;
                        TextView tvCoinVip = (TextView) ViewFinder.findChildView(rootView, id);
                        if (tvCoinVip != null) {
                            id = R.id.tv_price;
                            TextView tvPrice = (TextView) ViewFinder.findChildView(rootView, id);
                            if (tvPrice != null) {
                                id = R.id.tv_price_tip;
                                TextView tvPriceTip = (TextView) ViewFinder.findChildView(rootView, id);
                                if (tvPriceTip != null) {
                                    id = R.id.tv_recharge;
                                    TextView tvRecharge = (TextView) ViewFinder.findChildView(rootView, id);
                                    if (tvRecharge != null) {
                                        id = R.id.tv_vip;
                                        TextView tvVip = (TextView) ViewFinder.findChildView(rootView, id);
                                        if (tvVip != null) {
                                            id = R.id.tv_vip_price;
                                            TextView tvVipPrice = (TextView) ViewFinder.findChildView(rootView, id);
                                            if (tvVipPrice != null) {
                                                id = R.id.tv_vip_price_tip;
                                                TextView tvVipPriceTip = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (tvVipPriceTip != null) {
                                                    // The argument order must match the constructor's
                                                    // parameter list, since many adjacent parameters
                                                    // share the TextView type and a swap would still
                                                    // compile.
                                                    return new BuyDialogBinding((ConstraintLayout) rootView, tvBalance,
                                                            tvBalanceTip, tvCoin, tvCoinVip, tvPrice, tvPriceTip,
                                                            tvRecharge, tvVip, tvVipPrice, tvVipPriceTip);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id set to the failed lookup; the message uses the
        // resource entry name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
