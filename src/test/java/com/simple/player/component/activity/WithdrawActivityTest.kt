/*
 * Tests the withdraw screen against the Backend server. `open` sets the phone user's balance on
 * the server, logs in, routes to the withdraw page and waits until the two withdraw ways and the
 * user info have loaded. `pick` lays the list of ways out by hand so its rows exist, then clicks
 * one. One test withdraws part of the balance and checks the screen, the server and the history;
 * the other checks the refusals that happen on the device.
 */
package com.simple.player.component.activity

import testing.lastToast
import testing.opened
import android.os.Looper
import android.widget.TextView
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
class WithdrawActivityTest {
    @get:Rule
    val backend = Backend()

    private fun until(done: () -> Boolean) {
        testing.idleUntil(done)
        assertTrue(done())
    }

    private fun open(phone: String, balance: Double): WithdrawActivity {
        val user = backend.server.user("phone", phone)
        user.addProperty("balance", balance)
        UserSession.token = user.get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/withdraw").navigation(app)
        val screen = opened(WithdrawActivity::class.java)
        // Both the list of ways and the user info must be loaded, because the balance checks read
        // the info.
        until { screen.withdrawAdapter.data.size == 2 && screen.userInfo != null }
        return screen
    }

    private fun pick(screen: WithdrawActivity, position: Int) {
        val ways = screen.binding.recyclerView
        ways.measure(0, 0); ways.layout(0, 0, 1080, 1920)
        ways.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aMethodAndAnAmountWithdrawFromTheBalanceAndTheHistoryShowsIt() {
        val screen = open("13800000021", 100.0)
        assertEquals("可提余额：100.00", screen.binding.tvBalance.text.toString())
        pick(screen, 0)
        screen.binding.editText.setText("30")
        // Taking 30 with the first way costs a fee of 2.0, so 30 − 2 = 28.00 arrives. The balance
        // then drops to 70.00 on screen and on the server.
        assertEquals("手续费: 2.0", screen.binding.tvServiceFee.text.toString())
        assertEquals("实际到账: 28.00", screen.binding.tvActual.text.toString())
        screen.binding.tvOk.performClick()
        until { screen.binding.tvBalance.text.toString() == "可提余额：70.00" }
        assertEquals(70.0, backend.server.user("phone", "13800000021").get("balance").asDouble, 0.0)
        val right = screen.findViewById<TextView>(R.id.tv_right)
        // The "提现记录" title-bar button must be visible, and it opens the withdraw history with one
        // record.
        assertTrue(right.text.toString() == "提现记录" && right.getGlobalVisibleRect(android.graphics.Rect()))
        right.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        val history = opened(WithdrawHistoryActivity::class.java)
        until { history.adapter.data.size == 1 }
    }

    @Test
    fun anEmptyBalanceOrAnAmountAboveItIsRefusedOnTheScreen() {
        val empty = open("13800000022", 0.0)
        // With a zero balance the tap is refused before any way or amount is chosen.
        empty.binding.tvOk.performClick()
        assertEquals("当前可提余额为0 !", lastToast())
        // A second screen for another user checks an amount of 50 against a balance of 20. The
        // server balance stays 20, so no withdrawal was sent.
        val screen = open("13800000023", 20.0)
        pick(screen, 1)
        screen.binding.editText.setText("50")
        screen.binding.tvOk.performClick()
        assertEquals("提现金额不能大于可提余额 !", lastToast())
        assertEquals(20.0, backend.server.user("phone", "13800000023").get("balance").asDouble, 0.0)
    }
}
