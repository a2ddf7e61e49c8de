/*
 * Tests the recharge screen, which lists the products and the balance. Tapping a product opens a
 * PayWayDialog, and confirming a pay way creates an order and opens its payment page with a view
 * intent. The coins stay at zero afterwards, and the title's right action opens the recharge
 * history, which shows that one order.
 */
package com.simple.player.component.activity

import testing.opened
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PayWayDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PlayerRechargeActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * Runs the looper until done holds, then asserts it, so a timeout fails here rather than at a
     * later, less clear check.
     */
    private fun until(done: () -> Boolean) {
        testing.idleUntil(done)
        assertTrue(done())
    }

    @Test
    fun aProductAndAPayWayOrderForTheWebAndTheBalanceStaysUnpaid() {
        val user = backend.server.user("phone", "13800000011")
        UserSession.token = user.get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/recharge").navigation(app)
        val screen = opened(PlayerRechargeActivity::class.java)
        until { screen.productAdapter.data.size == 4 }
        until { screen.binding.tivBalance.textView.text.toString() == "账户余额：0" }
        val products = screen.findViewById<RecyclerView>(R.id.rcv)
        // Measuring and laying out the list at 1080x1920 creates view holders, without which
        // findViewHolderForAdapterPosition returns null.
        products.measure(0, 0); products.layout(0, 0, 1080, 1920)
        products.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<PayWayDialog>().single()
        assertEquals(listOf("alipay", "wxPay"), dialog.payAdapter.data.map { (it as com.live.lib.base.model.Pay).code })
        // Calling the listener directly with position 1 picks wxPay, the second pay way; products
        // only fills the View argument.
        dialog.payAdapter.getOnItemClickListener()!!.onItemClick(dialog.payAdapter, products, 1)
        dialog.requireView().findViewById<android.view.View>(R.id.tv_ok).performClick()
        var page: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // rather than read again.
        until { page = page ?: shadowOf(app).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        val order = user.getAsJsonArray("orders").single().asJsonObject
        assertEquals("http://localhost/pay/" + order.get("orderNo").asString, page!!.dataString)
        // The order records productId 2 and wxPay with status 0, and the coins stay 0, so opening
        // the page alone does not credit the account.
        assertEquals(listOf(2, "wxPay", 0), listOf(order.get("productId").asInt, order.get("payType").asString, order.get("status").asInt))
        assertEquals(0, user.get("coins")?.asInt ?: 0)
        val right = screen.findViewById<android.widget.TextView>(R.id.tv_right)
        // getGlobalVisibleRect returns true only when some part of the view is on screen.
        assertTrue(right.text.toString() == "充值记录" && right.getGlobalVisibleRect(android.graphics.Rect()))
        right.performClick()
        val history = opened(RechargeHistoryActivity::class.java)
        until { (history.findViewById<RecyclerView>(R.id.rcv).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size == 1 }
    }
}
