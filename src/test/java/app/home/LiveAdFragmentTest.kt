/*
 * Drives the live tab of the main screen. It covers a guest's pop-up ads, the ad list with its
 * banner header and pull-to-refresh, and, on a new user's first start, the hot-room row and a tap
 * on it.
 */
package app.home

import testing.mainTab
import testing.awaitThat
import backend.addRow
import backend.rows
import com.live.lib.base.model.JGBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AdDialogFragment
import app.dialog.DialogAdDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.model.LiveIndexListWrapper
import com.live.lib.base.view.TextImageView
import com.live.lib.liveplus.activity.TouristsVideoMic1Activity
import com.live.lib.liveplus.view.LiveCommonHeaderView
import com.simple.gallery.R
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.guest
import testing.idleUntil
import session.UserSession
import android.view.View
import org.robolectric.Robolectric
import com.simple.gallery.component.activity.GalleryMainActivity

@RunWith(RobolectricTestRunner::class)
class LiveAdFragmentTest {
    @get:Rule
    val backend = Backend()

    private inline fun <reified T : Fragment> LiveAdFragment.shown() =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun aGuestsLiveTabShowsItsAdsBannersAndDialogAdsOneAfterAnotherAndAPullReloadsTheAds() {
        backend.guest()
        val (_, live) = mainTab(R.id.tiv_live, LiveAdFragment::class.java)

        // The first ad, index 0, shows as an image dialog.
        val imageAd = awaitThat { live.shown<DialogAdDialog>() }
        assertEquals(0, live.adIndex)
        // Closing it brings up the next ad, at index 1, in a different dialog class.
        imageAd.binding.ivClose.performClick()
        val plainAd = awaitThat { live.shown<AdDialogFragment>() }
        assertEquals(1, live.adIndex)
        assertEquals("欢迎来到直播间", plainAd.requireView().findViewById<TextImageView>(com.simple.player.R.id.tiv_title).textView.text.toString())

        val ads = live.requireView().findViewById<RecyclerView>(com.simple.player.R.id.rcv).adapter as BaseQuickAdapter<*, *>
        // Waits for the list's two ads.
        awaitThat { ads.data.takeIf { it.size == 2 } }
        // The header view is the first child of the adapter's header layout.
        val header = ads.headerLayout!!.getChildAt(0) as LiveCommonHeaderView
        val banners = header.findViewById<BannerViewPager<*>>(com.live.lib.liveplus.R.id.banner_view)
        assertEquals(2, awaitThat { banners.data.takeIf { it.isNotEmpty() } }.size)

        // Appends a copy of the first ad under a new title, so the reload must return a third row.
        backend.server.addRow("jgAds", backend.server.rows("jgAds")[0].deepCopy().apply { addProperty("title", "新广告") })
        // autoRefresh triggers the same reload a pull does.
        live.requireView().findViewById<SmartRefreshLayout>(com.simple.player.R.id.srl).autoRefresh()
        // The new ad comes last, after the two already shown.
        assertEquals("新广告", awaitThat { ads.data.takeIf { it.size == 3 } }.map { (it as JGBean).title }.last())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun onANewUsersFirstStartTheHotRowShowsTheRoomsOnAPhoneAndATapOpensTheRoomPages() {
        // There is no guest() call here: the launcher creates the user itself, and a userId above
        // zero signals that.
        val screen = Robolectric.buildActivity(GalleryMainActivity::class.java).setup().get()
        idleUntil { UserSession.userId > 0 }
        screen.findViewById<View>(R.id.tiv_live).performClick()
        val live = screen.supportFragmentManager.fragments.filterIsInstance<LiveAdFragment>().single()
        val hot = live.requireView().findViewById<RecyclerView>(com.live.lib.liveplus.R.id.rcv_hot)
        val rooms = hot.adapter as BaseQuickAdapter<*, *>
        awaitThat { rooms.data.takeIf { it.size == 3 } }
        // The first room must be on screen, not laid out at zero size.
        assertTrue(awaitThat { hot.getChildAt(0) }.getGlobalVisibleRect(android.graphics.Rect()))
        // Calls the adapter's listener directly for the second room.
        rooms.getOnItemClickListener()!!.onItemClick(rooms, hot, 1)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(TouristsVideoMic1Activity::class.java.name, started.component!!.className)
        // The room pages open at index 1 with all three rooms to swipe through.
        assertEquals(1, started.getIntExtra("position", -1))
        assertEquals(3, started.getParcelableExtra<LiveIndexListWrapper>("bean")!!.data.size)
    }
}
