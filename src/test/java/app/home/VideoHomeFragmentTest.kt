/*
 * Runs the video home tab inside the main screen at a phone-sized configuration and checks its tag
 * pager from end to end. Tags load from the backend into the ViewPager2, and the first page is a
 * VideoListFragment with its rows. Moving to page 1 creates a FlowVideoFragment with that tag's
 * rows. The header icons show on screen, and they open the drawer dialog and the search screen.
 * Every check waits with idleUntil, because loading is asynchronous and the child fragments only
 * exist once the pager has items.
 */
package app.home

import testing.mainTab
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.DrawerDialog
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import com.simple.player.component.activity.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class VideoHomeFragmentTest {
    @get:Rule
    val backend = Backend()

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTagTabsShowEachTagsOwnVideosAndTheIconsOpenTheirScreens() {
        val (screen, home) = mainTab(com.simple.gallery.R.id.tiv_player, VideoHomeFragment::class.java)
        val tabs = home.requireView().findViewById<ViewPager2>(R.id.vp2)
        idleUntil { (tabs.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("精选", "热门", "演员", "话题", "短片"), home.tagsList.map { it.name })

        // single() throws unless exactly one VideoListFragment is attached at this point.
        val list = home.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        idleUntil { list.videoAdapter.data.isNotEmpty() }
        assertEquals(listOf("江边夜色", "番茄炒蛋", "霓虹街口"), list.videoAdapter.data.map { it.title })
        tabs.currentItem = 1
        // Page 1's fragment only exists after currentItem changes, so this one wait covers both
        // its creation and its data load.
        idleUntil { home.childFragmentManager.fragments.filterIsInstance<FlowVideoFragment>().any { it.videoAdapter.data.isNotEmpty() } }
        val flow = home.childFragmentManager.fragments.filterIsInstance<FlowVideoFragment>().single()
        assertEquals(listOf("山间小路", "红烧排骨", "霓虹街口", "古镇清晨"), flow.videoAdapter.data.map { (it as VideoAndAd).title })

        // At a phone's size the header's buttons and the tag's page show.
        for (id in listOf(R.id.iv_download, R.id.iv_drawer, R.id.iv_history, R.id.iv_notice, R.id.iv_search, R.id.vp2))
            // getGlobalVisibleRect returns false for a view that is gone, has zero size or lies
            // off screen, so true means the view actually shows.
            assertTrue(home.requireView().findViewById<android.view.View>(id).getGlobalVisibleRect(android.graphics.Rect()))

        // The shadow application records started activities; it is read after the search click.
        val app = shadowOf(screen.application)
        home.requireView().findViewById<ImageView>(R.id.iv_drawer).performClick()
        idleUntil { home.childFragmentManager.fragments.any { it is DrawerDialog } }
        assert(home.childFragmentManager.fragments.any { it is DrawerDialog })
        home.requireView().findViewById<ImageView>(R.id.iv_search).performClick()
        // Runs the queued main-looper work so the click's activity start is recorded before
        // nextStartedActivity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(SearchResultActivity::class.java.name, app.nextStartedActivity.component?.className)
    }
}
