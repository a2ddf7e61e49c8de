/*
 * Exercises the launcher activity GalleryMainActivity against the Backend rule's server. It checks
 * the launcher entry and the five tab fragments in a ViewPager2 switched by the bottom tabs. It
 * also checks that back asks before finishing, that a guest is signed in without a token, that
 * appConfigs decide whether UpdateDialog appears, and that LiveEventBus events start other pages.
 * Tests that change server rows do so before the activity is built.
 */
package com.simple.gallery.component.activity

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.rows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import session.UserSession
import testing.await
import testing.awaitThat
import testing.idleUntil
import update.UpdateDialog
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.home.LiveAdFragment
import app.home.MeFragment
import app.home.TopListFragment
import app.home.VideoHomeFragment
import com.live.lib.base.view.TextImageView
import com.simple.gallery.R
import message.MsgListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.time.Duration
import com.jeremyliao.liveeventbus.LiveEventBus
import com.simple.player.component.activity.VipActivity

@RunWith(RobolectricTestRunner::class)
class GalleryMainActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theLauncherShowsFiveTabPagesAndTabClicksSwitchThem() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager is queried for this package's MAIN/LAUNCHER activities, to prove
        // that the manifest makes GalleryMainActivity the entry point.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val names = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        assert(GalleryMainActivity::class.java.name in names)

        val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val pages = screen.findViewById<ViewPager2>(R.id.vp2)
        val shown = screen.supportFragmentManager.fragments.map { it.javaClass }
        // The attached fragments, in order, tie each page index to its class, and the tab loop
        // below relies on that order.
        assertEquals(5, pages.adapter!!.itemCount)
        assertEquals(
            listOf(TopListFragment::class.java, LiveAdFragment::class.java, VideoHomeFragment::class.java, MsgListFragment::class.java, MeFragment::class.java),
            shown,
        )
        val top = screen.supportFragmentManager.fragments[0] as TopListFragment
        // The top list fills from the server asynchronously, so the looper is idled until the list
        // has entries.
        idleUntil { top.topList.isNotEmpty() }
        // Only tags that carry a styleType become top tabs, in server order. Their names must
        // match the list, and their count must match the inner pager's page count.
        val tagged = backend.server.rows("tags").filter { it.has("styleType") }.map { it["name"].asString }
        assertEquals(tagged, top.topList.map { it.tName })
        assertEquals(tagged.size, top.binding.viewPager.adapter!!.itemCount)
        // Page 0 is the top list, 1 live, 3 messages and 4 me. Ending on tiv_home proves the
        // return to page 0. The 300 ms idle lets each page change settle before currentItem is
        // read.
        for ((tab, page) in listOf(Pair(R.id.tiv_live, 1), Pair(R.id.tiv_msg, 3), Pair(R.id.tiv_me, 4), Pair(R.id.tiv_home, 0))) {
            screen.findViewById<TextImageView>(tab).performClick()
            looper.idleFor(Duration.ofMillis(300))
            assertEquals(page, pages.currentItem)
        }
    }

    @Test
    fun backAsksBeforeTheLauncherCloses() {
        val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
        screen.onBackPressed()
        // Back opens an AlertDialog instead of finishing. Only the positive button, once the
        // looper has run, finishes the activity.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(screen.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withNoTokenTheLauncherSignsInAGuest() {
        Robolectric.buildActivity(GalleryMainActivity::class.java).setup()
        // With no token in UserSession, the launcher creates a guest account, whose name starts
        // with 游客.
        awaitThat { UserSession.token.isNotEmpty() }
        assertTrue(UserSession.name!!.startsWith("游客"))
    }

    @Test
    fun aNewerVersionInTheAppConfigsShowsTheUpdateDialog() {
        // isUpdate true with versionCode 2 is newer than the running build, so the dialog appears,
        // and its version label is V followed by versionName.
        backend.server.rows("appConfigs")[0].apply {
            addProperty("isUpdate", true)
            getAsJsonObject("updateData").apply { addProperty("versionCode", "2"); addProperty("versionName", "1.1.0") }
        }
        val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
        val dialog = awaitThat { screen.supportFragmentManager.findFragmentByTag("UpdateDialog") as UpdateDialog? }
        assertEquals("V1.1.0", dialog.requireView().findViewById<TextView>(R.id.tv_version).text)
    }

    @Test
    fun noUpdateFlagOrNoNewerVersionShowsNoDialog() {
        // This runs once with isUpdate false and once with isUpdate true but the seeded version,
        // which is not newer. Both runs must leave no UpdateDialog.
        for (flag in listOf(false, true)) {
            backend.server.rows("appConfigs")[0].addProperty("isUpdate", flag)
            val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
            // Waiting for appConfigsLive and then idling makes the check run after the config has
            // been handled, so a missing dialog is not merely a late one.
            await(screen.avVm.appConfigsLive)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(screen.supportFragmentManager.findFragmentByTag("UpdateDialog"))
        }
    }

    @Test
    fun theBusEventsOpenTheGalleryCommunityAndVipPages() {
        Robolectric.buildActivity(GalleryMainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((event, page) in listOf(
            Pair("open_gallery_community_page", GalleryHomeActivity::class.java),
            Pair("open_gallery_community1_page", GalleryCommunityActivity::class.java),
            Pair("open_vip_page", VipActivity::class.java),
        )) {
            // The payload is empty, so only the event name picks the page, which is read from the
            // next intent the shadow application recorded.
            LiveEventBus.get(event, String::class.java).post("")
            assertEquals(page.name, awaitThat { app.nextStartedActivity }.component!!.className)
        }
    }
}
