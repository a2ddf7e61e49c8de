/*
 * Checks the agent screens against the Backend rule's server. agent seeds one user as an agent
 * with a balance, twelve incomes and three invitees bound to its code, and puts that user's token
 * in UserSession. The first test opens the agent page and, from it, the withdraw, level,
 * subordinates, data and income pages, waiting on each for the server's figures. The second test
 * checks the invite code, both copy buttons, saving the QR image and the invite history. The local
 * until idles, then asserts the condition once more.
 */
package com.simple.player.component.activity

import testing.opened
import testing.tap
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.simple.player.R
import com.simple.player.utils.H5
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
class AgentActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    private fun until(done: () -> Boolean) {
        testing.idleUntil(done)
        assertTrue(done())
    }

    /** An agent with three invitees, 12.50 to withdraw and twelve incomes. */
    private fun agent(): JsonObject {
        val agent = backend.server.user("phone", "13800000041")
        agent.addProperty("balance", 12.5)
        agent.add("incomes", JsonArray().apply {
            repeat(12) { add(JsonObject().apply { addProperty("value", 1.0); addProperty("remark", "返利$it"); addProperty("time", System.currentTimeMillis()) }) }
        })
        repeat(3) {
            backend.server.user("phone", "1390000000$it").apply {
                // Invitees point at the agent through parentCode, which is YQ followed by the
                // agent's uid. bindTime is offset by it milliseconds, so each invitee gets its own
                // time.
                addProperty("parentCode", "YQ" + agent.get("uid").asString); addProperty("bindTime", System.currentTimeMillis() - it)
            }
        }
        UserSession.token = agent.get("token").asString
        return agent
    }

    private fun list(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>

    @Test
    fun theAgentPageShowsItsStateAndOpensWithdrawDataLevelIncomeAndSubordinates() {
        val agent = agent()
        ARouter.getInstance().build("/player/agent").navigation(app)
        val screen = opened(AgentActivity::class.java)
        // Both conditions must hold together: six degree entries, and the balance 12.5 shown with
        // two decimals as 12.50 under its label.
        until { screen.degreeAdapter.data.size == 6 && screen.binding.tvBalance.text.toString() == "可提现金额\n12.50" }
        assertEquals("用户" + agent.get("uid").asString, screen.binding.tvName.text.toString())
        screen.binding.tvWithdraw.tap()
        opened(WithdrawActivity::class.java)
        screen.binding.tvName.tap()
        val level = opened(AgentLevelActivity::class.java)
        until { level.findViewById<TextView>(R.id.tv_level).text.toString() == "青铜代理" }
        screen.binding.tvSubordinate.tap()
        val subordinates = opened(SubordinateActivity::class.java)
        until { list(subordinates, R.id.rcv).data.size == 3 }
        screen.binding.tvAgentData.tap()
        val data = opened(AgentDataActivity::class.java)
        until { data.findViewById<TextView>(R.id.tv_all_agent).text.toString() == "3" }
        data.findViewById<TextView>(R.id.tv_right).performClick()
        val income = opened(AgentIncomeActivity::class.java)
        val incomes = list(income, R.id.rcv)
        // Income loads ten rows per page, so twelve incomes give 10 rows at first and the
        // remaining 2 after load-more.
        until { incomes.data.size == 10 }
        incomes.loadMoreModule.loadMoreToLoading()
        until { incomes.data.size == 12 }
    }

    @Test
    fun theInvitePageCopiesTheLinkOfItsCodeAndListsTheInvitees() {
        val agent = agent()
        ARouter.getInstance().build("/player/invite").navigation(app)
        val invite = opened(InviteActivity::class.java)
        val code = "YQ" + agent.get("uid").asString
        until { invite.findViewById<TextView>(R.id.tv_code).text.toString() == code }
        invite.findViewById<TextView>(R.id.tv_copy_url).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy-url button copies H5.inviteUrlPrefix plus the code, while tv_right copies the
        // bare code.
        assertEquals(H5.inviteUrlPrefix + code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        invite.findViewById<TextView>(R.id.tv_right).performClick()
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        until { invite.binding.ivQr.drawable != null }
        // Album.install and the storage permission must be in place before the save tap. The toast
        // starting with 保存 is awaited, and saving must add exactly one album row.
        val album = testing.Album.install()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        invite.binding.tvSavePic.tap()
        assertEquals("保存成功", testing.awaitThat { testing.lastToast()?.takeIf { it.startsWith("保存") } })
        assertEquals(1, album.rows.size)
        invite.binding.tvGoto.tap()
        val history = opened(InviteHistoryActivity::class.java)
        until { list(history, R.id.rcv).data.size == 3 }
    }
}
