/*
 * Passes a successful order from the pay-way dialog to the recharge activity's openPayPage, which
 * gets the whole order.
 */
package recharge

import app.dialog.PayWayDialog
import com.simple.player.bean.OrderForWebBean
import com.simple.player.component.activity.PlayerRechargeActivity

/** An order made on the recharge page: its pay page opens, and the page refreshes on return. */
class RechargePayListener(private val activity: PlayerRechargeActivity) : PayWayDialog.OnPayResultListener {
    override fun onPaySuccess(order: OrderForWebBean) = activity.openPayPage(order)
}
