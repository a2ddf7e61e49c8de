/*
 * Drives the Me tab of the main screen against the Backend rule's user records. It covers the
 * account figures and id card, the invite code and parent binding, the entries and the screens
 * they open, and the drawer. Helpers tap after a debounce pause and then idle the main looper.
 * started() pops the application's next started activity, so tests call it once first to drop
 * launches from startup.
 */
package app.home

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.BindParentDialog
import app.dialog.DrawerDialog
import app.dialog.IdCardDialog
import com.live.lib.base.view.TextImageView
import com.simple.gallery.component.activity.GalleryMainActivity
import com.simple.player.R
import com.simple.player.bean.UserInfoBean
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.UserSession
import testing.Backend
import testing.guest
import com.simple.player.bean.MeEnterBean
import popup.UserCenterDialogFragment
import com.google.gson.JsonObject
import testing.awaitThat
import testing.lastToast
import testing.pastDebounce
import testing.until

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    @get:Rule
    val backend = Backend()

    /** Starts the launcher as a new user, whose record [setUp] may change on the stand-in, and opens the Me tab. */
    private fun open(setUp: (JsonObject) -> Unit = {}): Pair<ActivityController<GalleryMainActivity>, MeFragment> {
        // The record is changed before the launcher starts, so the first load already sees the
        // change.
        backend.guest().also(setUp)
        val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup()
        // Clicking the bottom tab adds the Me fragment, and idling lets it attach.
        screen.get().findViewById<TextImageView>(com.simple.gallery.R.id.tiv_me).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to screen.get().supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
    }

    private fun MeFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun MeFragment.tap(id: Int) {
        // Without the pause, a tap within the debounce window of the previous one would be
        // dropped.
        pastDebounce()
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun theMeTabShowsTheAccountAndItsFiguresAndTheIdCardOnceADay() {
        // 25 coins on the record must show as the diamond figure.
        val (screen, me) = open { it.addProperty("coins", 25) }
        val uid = UserSession.userId.toString()
        // The invite code is YQ followed by the user id, so user 42 gets YQ42.
        until { me.text(R.id.tv_invite_code) == "我的邀请码: YQ$uid" }
        assertEquals("我的邀请码: YQ$uid", me.text(R.id.tv_invite_code))
        // A user with no parent sees the bind prompt in the superiors line.
        until { me.text(R.id.tv_superiors).endsWith("去绑定 >") }
        assertEquals("我的上级：去绑定 >", me.text(R.id.tv_superiors))
        until { me.text(R.id.tv_diamond) == "25" }
        assertEquals("25", me.text(R.id.tv_diamond))
        until { me.text(R.id.tv_follow).endsWith("关注") }
        // The guest name is a fixed prefix with the id appended.
        assertEquals("游客$uid", me.text(R.id.tv_name))
        assertEquals("ID：$uid", me.text(R.id.tv_id))
        // Both views must be visible on the phone-sized screen, not clipped or zero-sized.
        for (id in listOf(R.id.tv_name, R.id.tv_id)) assertTrue(me.requireView().findViewById<View>(id).getGlobalVisibleRect(android.graphics.Rect()))
        // A non-VIP user has the VIP logo gone.
        assertEquals(View.GONE, me.requireView().findViewById<View>(R.id.iv_vip_logo).visibility)
        val banners = me.requireView().findViewById<BannerViewPager<*>>(R.id.banner_view)
        assertEquals(1, awaitThat { banners.data.takeIf { it.isNotEmpty() } }.size)
        // The id card dialog opens by itself on first view.
        val card = awaitThat { me.childFragmentManager.fragments.filterIsInstance<IdCardDialog>().firstOrNull() }
        assertEquals("ID：$uid", card.requireView().findViewById<TextView>(R.id.tv_id).text.toString())
        card.dismiss()
        // Pausing and resuming re-runs the screen's resume work, yet the card must not come back.
        screen.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(me.childFragmentManager.fragments.filterIsInstance<IdCardDialog>().firstOrNull())
    }

    @Test
    fun theInviteCodeIsCopiedAndTheSuperiorIsBoundOnce() {
        // The first user opens the tab only to get its invite code.
        val (_, inviter) = open()
        val code = "YQ" + UserSession.userId
        until { inviter.text(R.id.tv_invite_code).endsWith(code) }
        inviter.tap(R.id.tv_invite_code)
        assertEquals("邀请码已复制", lastToast())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A second open() creates a second guest, who binds to the first.
        val (_, me) = open()
        until { me.text(R.id.tv_superiors).endsWith("去绑定 >") }
        me.tap(R.id.tv_superiors)
        val dialog = me.childFragmentManager.fragments.filterIsInstance<BindParentDialog>().single().requireView()
        // An unknown code gives the not-found toast and leaves the dialog open for another try.
        dialog.findViewById<EditText>(R.id.et).setText("YQ0")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        until { lastToast() == "邀请码不存在" }
        assertEquals("邀请码不存在", lastToast())
        dialog.findViewById<EditText>(R.id.et).setText(code)
        // The second OK tap follows the first within the debounce window, so the pause is needed.
        pastDebounce()
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // substring(2) drops YQ, so the line shows the inviter's guest name.
        until { me.text(R.id.tv_superiors) == "我的上级：游客${code.substring(2)}" }
        assertEquals("我的上级：游客${code.substring(2)}", me.text(R.id.tv_superiors))
        me.tap(R.id.tv_superiors)
        // Once the user is bound, tapping the line opens no dialog.
        assertNull(me.childFragmentManager.fragments.filterIsInstance<BindParentDialog>().firstOrNull())
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val (_, me) = open()
        // Drops the launches made while opening.
        started()
        for ((id, target) in listOf(
            R.id.tv_switch_account to "SmsLoginActivity", R.id.tiv_id_card to "QrScanActivity",
            R.id.tv_edit_info to "PlayerModifyInfoActivity", R.id.clt_vip to "VipActivity",
            R.id.clt_diamond to "RechargeActivity", R.id.tv_follow to "PlayerFFActivity",
            R.id.tv_fans to "PlayerFFActivity", R.id.clt_promote to "AgentActivity",
        )) {
            me.tap(id)
            // shortClassName may carry a package part, so only the text after the last dot is
            // compared.
            assertEquals(target, started()?.component?.shortClassName?.substringAfterLast('.'))
        }
        val entries = me.entryAdapter
        // Calls the entry adapter's listener directly at the row whose MeEnterBean id matches.
        fun entry(id: String) = entries.getOnItemClickListener()!!.onItemClick(entries, me.requireView(), entries.data.indexOfFirst { (it as MeEnterBean).id == id })
        entry("6")
        // Entry 6 starts an activity whose data is the support chat address carrying the user's
        // id.
        assertEquals("https://chat.support.example/?platform=local&uid=${UserSession.userId}", started()?.dataString)
        entry("0")
        shadowOf(Looper.getMainLooper()).idle()
        // Entry 0 instead shows a card whose root view is a TextView holding the name and id.
        val card = me.childFragmentManager.fragments.filterIsInstance<UserCenterDialogFragment>().single().requireView() as TextView
        assertEquals("游客${UserSession.userId}  ID: ${UserSession.userId}", card.text.toString())
    }

    @Test
    fun theDrawerHeaderEditsTheProfileAndItsButtonsOpenTheLogin() {
        // Set before opening, so the drawer header reads this name.
        UserSession.userInfo = UserInfoBean(userName = "阿明")
        val (_, me) = open()
        started()
        me.tap(R.id.iv_drawer)
        val drawer = me.childFragmentManager.fragments.filterIsInstance<DrawerDialog>().single()
        val header = drawer.adapter.headerLayout!!.getChildAt(0)
        assertEquals("阿明", header.findViewById<TextView>(R.id.tv_name).text.toString())
        (header as android.view.ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the header's first child opened the profile editor and closed the drawer.
        assertEquals("PlayerModifyInfoActivity", started()?.component?.shortClassName?.substringAfterLast('.'))
        assertFalse(drawer.isAdded)

        me.tap(R.id.iv_drawer)
        val again = me.childFragmentManager.fragments.filterIsInstance<DrawerDialog>().single()
        again.requireView().findViewById<View>(R.id.tv_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The defaults are the opposite of the expected values, so an absent exit extra fails both
        // checks: exit sends true and login sends false.
        assertEquals(true, started()!!.getBooleanExtra("exit", false))
        me.tap(R.id.iv_drawer)
        me.childFragmentManager.fragments.filterIsInstance<DrawerDialog>().single().requireView().findViewById<View>(R.id.tv_login).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, started()!!.getBooleanExtra("exit", true))
    }
}
