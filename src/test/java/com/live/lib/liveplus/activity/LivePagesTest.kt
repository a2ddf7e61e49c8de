/*
 * Covers several live-plus screens, each opened through ARouter against the Backend server. It
 * checks the ranking page's top fans and its back button. It checks the room user sheet that sets
 * and unsets admins and the blacklist, as the room list pages then show. It checks that the
 * full-screen image closes on a tap, and that a live-tab banner opens a web page whose JavaScript
 * interface shows toasts. It checks that the profile editor saves a nickname, uploads an avatar,
 * and still closes when the name is empty.
 */
package com.live.lib.liveplus.activity

import testing.mainTab
import testing.opened
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.LiveAdFragment
import app.scan.AvatarPickCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.model.AppJSInterface
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.base.view.LiveTitleBar
import com.live.lib.liveplus.R
import com.live.lib.liveplus.view.LiveCommonHeaderView
import com.live.lib.base.http.ParamUtils
import com.luck.picture.lib.entity.LocalMedia
import com.zhpan.bannerview.BannerViewPager
import androidx.lifecycle.ViewModelProvider
import dialogs.BottomListFragment
import fragments.RoomAdminListFragment
import testing.await
import userprofile.LiveRoomViewModel
import org.junit.Assert.assertArrayEquals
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
import backend.addRow
import backend.rows
import testing.awaitThat
import testing.lastToast
import testing.pastDebounce
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LivePagesTest {
    @get:Rule
    val backend = Backend()

    /**
     * Finds the server user with this phone, sets that record's name and stores its token, so
     * later requests run as that user.
     */
    private fun signIn(phone: String, name: String = "") {
        UserSession.token = backend.server.user("phone", phone).apply { addProperty("name", name) }.get("token").asString
    }

    /** Opens [path] as the app does (ARouter, from the application) and starts the screen it asks for. */
    private inline fun <reified T : Activity> open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        val app = RuntimeEnvironment.getApplication()
        // also(extras) lets callers put extras on the Postcard before navigation runs.
        ARouter.getInstance().build(path).also(extras).navigation(app)
        return opened(T::class.java)
    }

    /** The names of a room list page as they come from the stand-in (tag 1 sets an admin without a name). */
    private fun shown(screen: FragmentActivity): List<Any?> {
        // Idling lets the page fragment attach before it is looked up, and single() fails if the
        // activity holds any other fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.fragments.single()
        // The ViewModel is fetched with the page as owner, so it is the same instance the fragment
        // loaded into.
        val vm = ViewModelProvider(page)[LiveRoomViewModel::class.java]
        // A RoomAdminListFragment reads adminListLive; any other page is read as the blacklist
        // page.
        return if (page is RoomAdminListFragment) await(vm.adminListLive).list.map { it.name } else await(vm.blackListLive).list.map { it.name }
    }

    @Test
    fun theRankingShowsTheSignedInAnchorsFansHighestLevelFirstAndBackCloses() {
        val anchor = backend.guest().get("uid")
        // A copy of the first live room gets the guest's uid as anchorId, giving the signed-in
        // anchor a room whose fans the ranking can show.
        backend.server.addRow("liveRooms", backend.server.rows("liveRooms")[0].deepCopy().apply { add("anchorId", anchor) })
        val screen = open<RankingActivity>("/tourists/ranking")
        // With exactly two fans, both sit in llt_top, highest level first, and the rcv for the
        // rest stays empty.
        val top = awaitThat { screen.findViewById<LinearLayout>(R.id.llt_top).takeIf { it.childCount == 2 } }
        assertEquals(listOf("小红", "小明"), (0..1).map { top.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals("1", top.getChildAt(0).findViewById<TextView>(R.id.tv_number).text.toString())
        assertEquals(0, (screen.findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>).data.size)
        screen.findViewById<View>(R.id.iv_back).performClick()
        awaitThat { screen.isFinishing }
    }

    @Test
    fun theRoomsUserSheetSetsAndUnsetsAdminsAndBlackListAsTheListsShow() {
        signIn("13800000111")
        val admins = open<RoomAdminListActivity>("/tourists/room_admin_list")
        assertEquals(emptyList<Any>(), shown(admins))

        // Each item pairs a label with a tag: the first acts on admin status and the second on the
        // blacklist, both for user 30001.
        val items = listOf(SimpleBottomListBean("设为管理员", "1"), SimpleBottomListBean("拉黑", "4"))
        // Shows a fresh sheet, calls the adapter's item click listener at that position directly,
        // then waits for the expected toast and for the sheet to have dismissed itself.
        fun pick(position: Int, toast: String) {
            val sheet = BottomListFragment(30001, "小明", items)
            sheet.show(admins.supportFragmentManager)
            shadowOf(Looper.getMainLooper()).idle()
            val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>
            rows.getOnItemClickListener()!!.onItemClick(rows, sheet.requireView(), position)
            awaitThat { lastToast() == toast && !sheet.isAdded }
        }
        pick(0, "已设置")
        pick(1, "已设置")
        // After both picks, the admin list holds one entry with an empty name and the blacklist
        // holds the user.
        assertEquals(listOf(""), shown(open<RoomAdminListActivity>("/tourists/room_admin_list")))
        assertEquals(listOf("小明"), shown(open<RoomBlackListActivity>("/tourists/room_black_list")))

        // Picking the admin item again toggles it off with the other toast, and the admin list is
        // empty again.
        pick(0, "已取消")
        assertEquals(emptyList<Any>(), shown(open<RoomAdminListActivity>("/tourists/room_admin_list")))
    }

    @Test
    fun theFullScreenImageClosesOnATap() {
        val screen = open<FullScreenImageActivity>("/tourists/full_screen_img") { it.withString("url", "http://127.0.0.1/img/u1.png") }
        assertEquals("http://127.0.0.1/img/u1.png", screen.url)
        // pastDebounce comes before the tap so the click is taken.
        pastDebounce()
        screen.binding.iv.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anInnerBannerOpensTheWebPageWhoseScriptsCanToast() {
        backend.guest()
        // mainTab opens the main screen on the live tab and returns its LiveAdFragment as the
        // second component.
        val (_, live) = mainTab(com.simple.gallery.R.id.tiv_live, LiveAdFragment::class.java)
        val ads = live.requireView().findViewById<RecyclerView>(com.simple.player.R.id.rcv).adapter as BaseQuickAdapter<*, *>
        // The banner header is the first child of the ads adapter's header layout; the safe cast
        // gives null until it is added.
        val header = awaitThat { ads.headerLayout?.getChildAt(0) as LiveCommonHeaderView? }
        val banners = header.findViewById<BannerViewPager<Any>>(R.id.banner_view)
        awaitThat { banners.data.takeIf { it.size == 2 } }
        // A page holder is created and bound to banner index 1 by hand, which gives a clickable
        // second banner without scrolling the pager.
        val page = banners.adapter.onCreateViewHolder(banners, 0).also { banners.adapter.onBindViewHolder(it, 1) }
        page.itemView.performClick()

        val app = RuntimeEnvironment.getApplication()
        val web = opened(WebViewActivity::class.java)
        assertEquals("开通会员", web.binding.titleText.text.toString())
        // The banner's link is loaded as given, as a relative path.
        assertEquals("/player/vip", shadowOf(web.binding.webView).lastLoadedUrl)
        val js = shadowOf(web.binding.webView).getJavascriptInterface("android") as AppJSInterface
        js.toastMessage("来自网页")
        assertEquals("来自网页", lastToast())
        // An empty message shows no toast, so the last toast is still the previous one.
        js.toastMessage("")
        assertEquals("来自网页", lastToast())
        web.binding.ivClose.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun theProfileSavesANewNicknameAndUploadsThePickedAvatar() {
        signIn("13800000113", "老昵称")
        val screen = open<TouristsModifyInfoActivity>("/tourists/modify_info")
        val name = awaitThat { screen.binding.etName.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("老昵称", name)
        screen.binding.etName.setText("新昵称")
        pastDebounce()
        screen.findViewById<LiveTitleBar>(R.id.title_bar).binding.tvRight.performClick()
        assertTrue(screen.isFinishing)
        awaitThat { backend.server.user("phone", "13800000113").get("name").asString == "新昵称" }

        // Three known bytes let the stored upload be compared exactly.
        val picked = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        AvatarPickCallback(screen).onResult(mutableListOf(LocalMedia().apply { realPath = picked.path; path = picked.path }))
        // Polls the server's cos/avatar path named after the temp file; runCatching turns a file
        // that is not there yet into null, so the wait goes on.
        val stored = awaitThat { runCatching { URL(ParamUtils.domain + "cos/avatar/" + picked.name).readBytes() }.getOrNull() }
        assertArrayEquals(byteArrayOf(1, 2, 3), stored)
    }

    @Test
    fun anEmptyNicknameSavesNothingButStillCloses() {
        signIn("13800000114", "老昵称")
        val screen = open<TouristsModifyInfoActivity>("/tourists/modify_info")
        awaitThat { screen.binding.etName.text.toString().takeIf { it.isNotEmpty() } }
        screen.binding.etName.setText("")
        pastDebounce()
        screen.findViewById<LiveTitleBar>(R.id.title_bar).binding.tvRight.performClick()
        assertTrue(screen.isFinishing)
        // Idling runs any pending save before the check; the stored name must still be the old
        // one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("老昵称", backend.server.user("phone", "13800000114").get("name").asString)
    }
}
