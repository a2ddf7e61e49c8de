/*
 * Drives the diamond recharge flow, the bill list and the recharge result page against the Backend
 * server. A pack is picked and paid through the ali-pay option. That creates an unpaid order and
 * opens its pay link, and pausing then resuming the screen brings up an empty bill page. The bill
 * list loads 25 entries in pages of 20. PayCore.aliPay answers status 6001, and the result page's
 * support link opens a chat URL only when a channel id is set.
 */
package com.live.lib.liveplus.activity

import testing.openedController
import testing.lastToast
import testing.opened
import testing.tap
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.live.lib.base.core.PayCore
import com.live.lib.base.http.ParamUtils
import com.live.lib.liveplus.R
import kotlinx.coroutines.runBlocking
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
import testing.guest

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles until done holds, then asserts it, so a timeout fails here and not at a later, less
     * clear assertion.
     */
    private fun until(done: () -> Boolean) {
        testing.idleUntil(done)
        assertTrue(done())
    }

    @Test
    fun aDiamondPackPaidByAlipayOpensThePayLinkAndOnReturnTheBillsWithTheDiamondsUnpaid() {
        val user = backend.server.user("phone", "13800000031")
        UserSession.token = user.get("token").asString
        ARouter.getInstance().build("/tourists/recharge").navigation(app)
        val controller = openedController(RechargeActivity::class.java)
        val screen = controller.get()
        // The server offers four packs, and a new user's diamond balance reads 0.
        until { screen.adapter.data.size == 4 }
        assertEquals("0", screen.binding.tvDiamond.text.toString())
        assertEquals(View.VISIBLE, screen.binding.includePayWay.itemFootLlAliPayLayout.visibility)
        assertEquals(View.VISIBLE, screen.binding.includePayWay.itemFootLlWchatPayLayout.visibility)
        // getGlobalVisibleRect returns false for a view wholly off screen, so this checks that
        // both pay options really show on screen with height, not just that they are marked
        // VISIBLE.
        assertTrue(listOf(screen.binding.includePayWay.itemFootLlAliPayLayout, screen.binding.includePayWay.itemFootLlWchatPayLayout)
            .all { it.getGlobalVisibleRect(android.graphics.Rect()) && it.height > 0 })
        // Paying before picking a pack only shows a toast.
        screen.binding.includePayWay.itemFootLlAliPayLayout.performClick()
        assertEquals("请选择充值内容", lastToast())
        val packs = screen.binding.recyclerView
        packs.measure(0, 0); packs.layout(0, 0, 1080, 1920)
        packs.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_root).performClick()
        // Only the tapped pack, at position 2, is checked; the other three stay unchecked.
        assertEquals(listOf(false, false, true, false), screen.adapter.data.map { it.checked })
        screen.binding.includePayWay.itemFootLlAliPayLayout.tap()
        var page: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // page and not read again.
        until { page = page ?: shadowOf(app).nextStartedActivity; page != null }
        val order = user.getAsJsonArray("orders").single().asJsonObject
        assertEquals("http://localhost/pay/" + order.get("orderNo").asString, page!!.dataString)
        // The order records product id 3 for the pack at position 2, pay type "2" and status 0,
        // and the page URL ends in that order's number.
        assertEquals(listOf(3, "2", 0), listOf(order.get("productId").asInt, order.get("payType").asString, order.get("status").asInt))
        // Leaving the screen and coming back opens BillActivity; the balance stays 0 because
        // nothing was paid.
        controller.pause().resume()
        val bill = opened(BillActivity::class.java)
        assertEquals("0", screen.binding.tvDiamond.text.toString())
        val bills = bill.findViewById<RecyclerView>(R.id.rv_user_recharge).adapter as BaseQuickAdapter<*, *>
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, bills.data.size)
    }

    @Test
    fun billsArePagedTwentyAtATime() {
        val user = backend.server.user("phone", "13800000032")
        // 25 bills with amounts -0.00 to -24.00 and times 0 to 24 000 ms: one full page of 20 plus
        // 5 more.
        user.add("bills", JsonArray().apply {
            repeat(25) { add(JsonObject().apply { addProperty("amount", "-$it.00"); addProperty("time", 1000L * it); addProperty("type", "提现"); addProperty("tradeType", 2) }) }
        })
        UserSession.token = user.get("token").asString
        ARouter.getInstance().build("/tourists/bill").navigation(app)
        val bill = opened(BillActivity::class.java)
        val bills = bill.findViewById<RecyclerView>(R.id.rv_user_recharge).adapter as BaseQuickAdapter<*, *>
        until { bills.data.size == 20 }
        // autoLoadMore asks for page two, which adds the last 5 bills.
        bill.binding.srl.autoLoadMore()
        until { bills.data.size == 25 }
        assertTrue(!bill.refreshIsFirst)
    }

    @Test
    fun anAlipayPaymentAnswersUnpaidAndTheResultPageOffersSupport() {
        val uid = backend.guest().get("uid").asLong
        ARouter.getInstance().build("/tourists/recharge_result").navigation(app)
        val result = opened(RechargeResultActivity::class.java)
        assertEquals("支付后，若30分钟后未到账，请点击【联系客服】 联系在线客服，发送支付截图凭证为你处理！",
            result.findViewById<TextView>(R.id.tv_txt).text.toString())
        // runBlocking waits for the suspending aliPay call, whose result status must be 6001.
        assertEquals("6001", runBlocking { PayCore.aliPay(result, "orderNo=NO1", "1") }.resultStatus)
        val text = result.findViewById<TextView>(R.id.tv_txt)
        // The support text must hold exactly one ClickableSpan; single() fails otherwise.
        val support = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java).single()
        val chid = ParamUtils.chid
        try {
            // With an empty channel id the span launches nothing. With "ch1" it opens the chat URL
            // carrying the channel and the guest's uid.
            ParamUtils.chid = ""
            shadowOf(app).clearNextStartedActivities()
            support.onClick(text)
            assertEquals(null, shadowOf(app).nextStartedActivity)
            ParamUtils.chid = "ch1"
            support.onClick(text)
            assertEquals("https://chat.example/?platform=ch1&uid=$uid", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            // The channel id is global, so the original is restored whatever happens above.
            ParamUtils.chid = chid
        }
    }
}
