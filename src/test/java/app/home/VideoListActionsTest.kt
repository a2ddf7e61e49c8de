/*
 * Exercises the rows of the home tab's list and flow pages against the backend. It covers play on
 * tap, the share dialog, follow and like, load-more paging, pull-to-refresh and the empty view of
 * a tag with no videos. Follow and like must change both the adapter and the backend's rows. The
 * helpers force a layout so that row views exist, advance the main looper with a moving clock
 * where animations have to finish, and read the next started activity to learn which video was
 * played. Tests that act for a user put its token into UserSession before opening the screen.
 */
package app.home

import testing.mainTab
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.VideoShareDialog
import backend.addRow
import backend.rows
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.simple.gallery.component.activity.GalleryMainActivity
import com.simple.player.R
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.view.AdHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import testing.idleUntil
import java.time.Duration

/** The list and flow tabs' rows: tap plays, share, follow, like, paging, refresh and the empty state. */
@RunWith(RobolectricTestRunner::class)
class VideoListActionsTest {
    @get:Rule
    val backend = Backend()

    /**
     * Opens the main screen on the player tab with VideoHomeFragment, and returns the screen and
     * that fragment as a pair.
     */
    private fun home() = mainTab(com.simple.gallery.R.id.tiv_player, VideoHomeFragment::class.java)

    /** The view of data row [index] (the banner header comes first). */
    private fun row(list: RecyclerView, index: Int): View {
        // An exact 1080×1920 measure and layout makes the RecyclerView bind view holders. Without
        // it, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Adapter position 0 is the banner header, so data row index maps to index + 1; for
        // example, row(list, 1) is the second video, at position 2.
        return list.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }

    /** Runs the main looper, its clock moving on (animations), until [done] holds (10 s at most). */
    private fun framesUntil(done: () -> Boolean) {
        // Unlike idleUntil, this never asserts; the caller checks the result afterwards. Each
        // round moves the clock 50 ms so that animation frames and delayed posts run, and the
        // short sleep lets background threads deliver.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * Asserts that the next started activity is SimplePlayActivity and returns its "vid" extra.
     * nextStartedActivity takes the start off Robolectric's queue, so each call reads one start.
     */
    private fun played(screen: GalleryMainActivity): String? {
        // Idling first makes sure the click's posted start has been recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(screen.application).nextStartedActivity
        assertEquals(SimplePlayActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("vid")
    }

    @Test
    fun theListTabsRowsPlayShareFollowAndPage() {
        val user = backend.server.user("phone", "13800000021")
        UserSession.token = user.get("token").asString
        // first is the JsonObject held in the backend table itself. Changing it later alters what
        // the server returns, and the like's thumb count can be read back from it.
        val first = backend.server.rows("videos")[0]
        (1..8).forEach { n -> backend.server.addRow("videos", first.deepCopy().apply { addProperty("vid", "30$n"); addProperty("title", "新片$n") }) }
        val (screen, home) = home()
        idleUntil { home.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().any { it.videoAdapter.data.isNotEmpty() } }
        val fragment = home.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val adapter = fragment.videoAdapter
        // loadMoreToLoading starts the adapter's load-more as if the list had been scrolled to its
        // end. The wait then expects 3 + 8 = 11 rows.
        adapter.loadMoreModule.loadMoreToLoading()
        idleUntil { adapter.data.size == 11 }
        assertEquals(listOf("江边夜色", "番茄炒蛋", "霓虹街口") + (1..8).map { "新片$it" }, adapter.data.map { it.title })

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rcv)
        // The second data row is expected to play vid 1002.
        row(list, 1).performClick()
        assertEquals("1002", played(screen))
        // The banner lives in the adapter's header layout as the first child, an AdHeaderView. Its
        // two items load separately, so the test waits for them.
        val banner = (adapter.headerLayout!!.getChildAt(0) as AdHeaderView).binding.bannerView
        idleUntil { banner.data.size == 2 }
        assertEquals(2, banner.data.size)
        row(list, 0).findViewById<View>(R.id.tiv_share).performClick()
        idleUntil { fragment.childFragmentManager.fragments.any { it is VideoShareDialog } }
        assertTrue(fragment.childFragmentManager.fragments.any { it is VideoShareDialog })
        // Like and follow are both clicked before either wait, so both requests can be in flight
        // together; each wait then checks its own result.
        row(list, 0).findViewById<View>(R.id.tiv_like).performClick()
        row(list, 0).findViewById<View>(R.id.tv_focus).performClick()
        idleUntil { adapter.data[0].isFocus == true }
        assertEquals("已关注", row(list, 0).findViewById<TextView>(R.id.tv_focus).text.toString())
        // The backend records the followed author in the signed-in user's follows array.
        assertEquals(listOf("U9001"), user.getAsJsonArray("follows").map { it.asString })
        idleUntil { adapter.data[0].isThumb == true }
        // The same count, 41, is expected in the adapter row and in the backend's row, so the like
        // reached the server and the local row matches it.
        assertEquals(41, adapter.data[0].thumbs)
        assertEquals(41, first.get("thumbs").asInt)

        // Only the backend row's title changes, so seeing the new title as the first row proves
        // that the list reloaded.
        first.addProperty("title", "江边夜色·重映")
        val refresh = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl)
        // A pull is ignored while the layout still settles from the last one, so it is pulled again until taken.
        framesUntil { adapter.data.firstOrNull()?.title == "江边夜色·重映" && refresh.state == RefreshState.None || refresh.autoRefresh() && false }
        assertEquals("江边夜色·重映", adapter.data[0].title)
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun aFlowTabsTapPlaysAndATagWithoutVideosShowsTheEmptyView() {
        // Adds a sixth tag, tid 9, with flow style and no video rows, so the pager has 6 pages and
        // the last one should show the empty view.
        backend.server.addRow("tags", JsonObject().apply { addProperty("tid", 9); addProperty("name", "新片"); addProperty("styleType", "flow") })
        val (screen, home) = home()
        val tabs = home.requireView().findViewById<ViewPager2>(R.id.vp2)
        idleUntil { (tabs.adapter?.itemCount ?: 0) == 6 }
        // Finds the flow page bound to the tag with the given tid; it is null until the pager has
        // created that page.
        fun flow(tid: Int) = home.childFragmentManager.fragments.filterIsInstance<FlowVideoFragment>().firstOrNull { it.tagsBean?.tid == tid }
        tabs.currentItem = 1
        idleUntil { flow(2)?.videoAdapter?.data?.isNotEmpty() == true }
        // The first data row of tag 2's flow page is expected to play vid 1003.
        row(flow(2)!!.requireView().findViewById(R.id.rcv), 0).performClick()
        assertEquals("1003", played(screen))

        // Page 5 is the last of the six, the tag added above.
        tabs.currentItem = 5
        idleUntil { flow(9)?.videoAdapter?.hasEmptyView() == true }
        val empty = flow(9)!!.videoAdapter
        // Empty data together with isUseEmpty means the adapter shows its empty view in place of
        // rows.
        assertTrue(empty.data.isEmpty() && empty.isUseEmpty)
    }
}
