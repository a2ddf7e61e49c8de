/*
 * Tests the VIP page against the Backend server. `open` logs in as the phone's user, routes to the
 * VIP page and waits until the pager holds the recharge and welfare pages and the recharge
 * fragment lists three plans. `pay` builds on it: it picks the first plan, chooses the second way
 * in the pay sheet and waits for the pay link to open. The tests then check the stored order, the
 * VIP state fetched again when the page resumes, and the welfare page's share and exchange-code
 * flows. `until` waits through `testing.idleUntil` and then asserts the condition once more, so a
 * wait that gives up still fails the test.
 */
package com.simple.player.component.activity

import testing.openedController
import testing.lastToast
import testing.tap
import testing.opened
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.VipRechargeFragment
import app.home.VipWelfareFragment
import app.dialog.AppShareDialog
import app.dialog.ExchangeDialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.model.TempUserBean
import com.simple.player.R
import app.recharge.RechargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.UserSession
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    @get:Rule
    val backend = Backend()

    private fun until(done: () -> Boolean) {
        testing.idleUntil(done)
        assertTrue(done())
    }

    private fun open(phone: String): Pair<ActivityController<VipActivity>, VipRechargeFragment> {
        // The server user for this phone supplies the token before the page opens, so every
        // request the page makes runs as that user.
        UserSession.token = backend.server.user("phone", phone).get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/vip").navigation(app)
        val screen = openedController(VipActivity::class.java)
        val pages = screen.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2)
        until { pages.adapter?.itemCount == 2 } // the member page's settings: recharge and welfare
        var plans: VipRechargeFragment? = null
        // The fragment is looked up again on each round because the pager may create it late;
        // `lastOrNull` takes the newest one if there are several.
        until { plans = screen.get().supportFragmentManager.fragments.filterIsInstance<VipRechargeFragment>().lastOrNull(); plans?.vipAdapter?.data?.size == 3 }
        return screen to plans!!
    }

    /** Opens the VIP page as [phone], picks the first plan and pays by the sheet's second way; gives the page and the pay link. */
    private fun pay(phone: String): Pair<ActivityController<VipActivity>, Intent> {
        val (screen, plans) = open(phone)
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rcv_recharge)
        // Measuring and laying the list out by hand makes it create view holders. Without this
        // step `findViewHolderForAdapterPosition` finds nothing to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is a child of the plans fragment, and its ways must read Alipay then WeChat,
        // so position 1 below is WeChat.
        val sheet = plans.childFragmentManager.fragments.filterIsInstance<RechargeDialog>().single()
        assertEquals(listOf("支付宝", "微信"), sheet.items.map { it.str })
        val rows = sheet.requireView().findViewById<RecyclerView>(com.live.lib.liveplus.R.id.rcv).adapter as BaseQuickAdapter<*, *>
        // Calls the sheet's item listener directly for position 1, which is the same as tapping
        // the second row.
        rows.getOnItemClickListener()!!.onItemClick(rows, list, 1)
        val app = RuntimeEnvironment.getApplication()
        var page: Intent? = null
        // Once an intent has been taken it is kept, so the first activity started after the pick
        // must be the ACTION_VIEW pay link or the wait fails.
        until { page = page ?: shadowOf(app).nextStartedActivity; page?.action == Intent.ACTION_VIEW }
        return screen to page!!
    }

    @Test
    fun aPlanAndAPayWayOpenThePayLinkAndOnReturnTheVipStateStaysUnpaid() {
        // The session is marked VIP on the device beforehand, so the refresh on return has to
        // clear it.
        UserSession.isVip = true
        UserSession.tempUser = TempUserBean(isVip = true)
        val (screen, page) = pay("13800000012")
        val order = backend.server.user("phone", "13800000012").getAsJsonArray("orders").single().asJsonObject
        assertEquals("http://localhost/pay/" + order.get("orderNo").asString, page.dataString)
        // The stored order has kind "vip", product 101, pay type "2" and status 0. Its order
        // number is the last part of the pay link.
        assertEquals(listOf("vip", 101, "2", 0), listOf(order.get("kind").asString, order.get("productId").asInt, order.get("payType").asString, order.get("status").asInt))
        // Pausing and then resuming stands for coming back from the pay page, which makes the page
        // fetch the VIP state again.
        screen.pause().resume()
        until { !UserSession.isVip }
        assertFalse(UserSession.tempUser!!.isVip)
        assertEquals("您还不是VIP，升级VIP可无限观影", screen.get().findViewById<TextView>(R.id.tv_vip_time).text.toString())
        // The purchase history lists this single order.
        ARouter.getInstance().build("/player/vip_history").navigation(RuntimeEnvironment.getApplication())
        val history = opened(VipHistoryActivity::class.java)
        until { history.adapter.data.size == 1 }
    }

    @Test
    fun aVipSetByTheTestShowsOnReturnFromThePayPage() {
        UserSession.tempUser = TempUserBean(isVip = false)
        val (screen, _) = pay("13800000013")
        // Marks the server's user as VIP with an expiry, and the resumed page must then show VIP
        // state and that date.
        backend.server.user("phone", "13800000013").apply { addProperty("isVip", true); addProperty("expireTime", "2027-01-01") }
        screen.pause().resume()
        until { UserSession.isVip }
        assertTrue(UserSession.tempUser!!.isVip)
        until { screen.get().findViewById<TextView>(R.id.tv_vip_time).text.toString() == "有效期：2027-01-01" }
    }

    @Test
    fun theWelfareTasksShareTheAppAndAnExchangeCodeIsChecked() {
        // The user is VIP on the server before the page opens.
        backend.server.user("phone", "13800000014").addProperty("isVip", true)
        val (screen, _) = open("13800000014")
        // Jumps to the welfare page with no smooth scroll, and then waits for its fragment's view
        // to exist.
        screen.get().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2).setCurrentItem(1, false)
        var welfare: VipWelfareFragment? = null
        until { welfare = screen.get().supportFragmentManager.fragments.filterIsInstance<VipWelfareFragment>().singleOrNull(); welfare?.view != null }
        val tasks = welfare!!.requireView().findViewById<RecyclerView>(R.id.rcv_vip_task)
        until { (tasks.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        tasks.measure(0, 0); tasks.layout(0, 0, 1080, 1920)
        // The first welfare task opens the share dialog. Copying puts the share URL on the
        // clipboard.
        tasks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = screen.get().supportFragmentManager.fragments.filterIsInstance<AppShareDialog>().single()
        assertEquals("分享好友", share.binding.tvAppName.text.toString())
        share.binding.tvCopyUrl.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("http://localhost/share", clipboard.primaryClip!!.getItemAt(0).text.toString())
        until { share.binding.ivQr.drawable != null }
        // The album is installed and the write permission granted before saving, and the save must
        // show a success toast and add one album row.
        val album = testing.Album.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        testing.pastDebounce()
        share.binding.tvSavePic.performClick()
        until { lastToast() == "保存成功" && album.rows.size == 1 }
        val exchange = welfare!!.requireView().findViewById<TextView>(R.id.tv_exchange)
        until { exchange.visibility == View.VISIBLE }
        exchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = welfare!!.childFragmentManager.fragments.filterIsInstance<ExchangeDialog>().single().requireView()
        // An empty code is refused on the device with a toast.
        dialog.findViewById<TextView>(R.id.tv_ok).performClick()
        assertEquals("请输入兑换码！", lastToast())
        // An unknown code is refused with a toast after the request.
        dialog.findViewById<EditText>(R.id.et).setText("CODE1")
        dialog.findViewById<TextView>(R.id.tv_ok).tap()
        until { lastToast() == "兑换码无效或已使用" }
        // A direct GET to the server's test endpoint registers CODE2 with an expiry before it is
        // entered. The request runs on the test thread.
        java.net.URL(com.live.lib.base.http.ParamUtils.domain + "test/exchangeCode?code=CODE2&expireTime=2028-01-01").readText()
        dialog.findViewById<EditText>(R.id.et).setText("CODE2")
        dialog.findViewById<TextView>(R.id.tv_ok).tap()
        // A valid code updates the member info's expiry and closes the exchange dialog.
        until { welfare!!.videoVm.memberUserInfo.value?.expireTime == "2028-01-01" }
        assertEquals("2028-01-01", welfare!!.videoVm.memberUserInfo.value?.expireTime)
        assertTrue(welfare!!.childFragmentManager.fragments.none { it is ExchangeDialog })
    }
}
