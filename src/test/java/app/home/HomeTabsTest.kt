/*
 * Opens the player tab of the main screen and switches the home's pager to each other tab,
 * checking the rows loaded from the Backend rule and what a tap starts. Helpers wait on the main
 * looper for pages and rows. Every launch is read back from the application's started-activity
 * queue.
 */
package app.home

import testing.mainTab
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.simple.gallery.component.activity.GalleryMainActivity
import com.simple.player.R
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.TopicPageListBean
import com.simple.player.component.activity.ActorDetailsActivity
import com.simple.player.component.activity.MoreActivity
import com.simple.player.component.activity.PlayerHDActivity
import com.simple.player.component.activity.PlayerMsgActivity
import com.simple.player.component.activity.TopicDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.idleUntil
import testing.pastDebounce

/** The home's other tabs (block, actors, topics), its icons and the "video_type_more_key" event. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val backend = Backend()

    private fun home(): Pair<GalleryMainActivity, VideoHomeFragment> {
        val (screen, home) = mainTab(com.simple.gallery.R.id.tiv_player, VideoHomeFragment::class.java)
        // Waits until the pager has pages, because the tab helper below needs them.
        idleUntil { (home.requireView().findViewById<ViewPager2>(R.id.vp2).adapter?.itemCount ?: 0) > 0 }
        return screen to home
    }

    private inline fun <reified F> tab(home: VideoHomeFragment, index: Int): F {
        // Setting the page makes the pager create that tab's fragment, which is then awaited.
        home.requireView().findViewById<ViewPager2>(R.id.vp2).currentItem = index
        idleUntil { home.childFragmentManager.fragments.any { it is F } }
        // single() fails if the child manager holds two fragments of type F.
        return home.childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    private fun tapRow(list: RecyclerView, position: Int) {
        // A forced 1080 by 1920 measure and layout creates the view holders, which the lookup
        // below needs to be non-null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the tap posted before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theBlockTabShowsItsSubTagsAndThePickedOnesVideos() {
        val (_, home) = home()
        // Page 4 is the block tab.
        val block = tab<VideoTagFragment>(home, 4)
        val videos = block.requireView().findViewById<RecyclerView>(R.id.rcv)
        idleUntil { rows(videos).isNotEmpty() }
        // Three sub-tags and three videos load when the tab opens.
        assertEquals(listOf("风景", "美食", "旅行"), block.tagAdapter.data.map { it.tagName })
        assertEquals(listOf("江边夜色", "山间小路", "古镇清晨"), rows(videos).map { (it as com.simple.player.bean.VideoAndAd).title })
        tapRow(block.requireView().findViewById(R.id.rcv_tag), 1)
        // The tap reloads the videos, which shrink to two, and records "6" as the selected tag.
        idleUntil { rows(videos).size == 2 }
        assertEquals("6", block.selectedTag)
        assertEquals(listOf("番茄炒蛋", "红烧排骨"), rows(videos).map { (it as com.simple.player.bean.VideoAndAd).title })
    }

    @Test
    fun theActorAndTopicTabsListThemAndATapOpensThePickedOne() {
        val (screen, home) = home()
        val app = shadowOf(screen.application)
        val actors = tab<AnchorVideoFragment>(home, 2).requireView().findViewById<RecyclerView>(R.id.rcv)
        // Page 2 lists three actors; tapping the third, index 2, must open its detail screen with
        // its bean.
        idleUntil { rows(actors).size == 3 }
        assertEquals(listOf("林小雨", "周大厨", "陈一帆"), rows(actors).map { (it as AnchorListBean).actName })
        tapRow(actors, 2)
        val actor = app.nextStartedActivity
        assertEquals(ActorDetailsActivity::class.java.name, actor.component?.className)
        assertEquals("A02", actor.getParcelableExtra<AnchorListBean>("bean")!!.actNo)

        // Page 3 works the same way for topics, the third having tid 103.
        val topics = tab<TopicVideoFragment>(home, 3).requireView().findViewById<RecyclerView>(R.id.rcv)
        idleUntil { rows(topics).size == 3 }
        assertEquals(listOf("城市夜景", "家常菜", "周末出行"), rows(topics).map { (it as TopicPageListBean).name })
        tapRow(topics, 2)
        val topic = app.nextStartedActivity
        assertEquals(TopicDetailsActivity::class.java.name, topic.component?.className)
        assertEquals(103, topic.getParcelableExtra<TopicPageListBean>("bean")!!.tid)
    }

    @Test
    fun theIconsAndTheMoreEventOpenTheirScreens() {
        val (screen, home) = home()
        val app = shadowOf(screen.application)
        // Each icon gets its own debounce pause and looper idle, then its launch is popped as the
        // class name and the type extra.
        val opened = listOf(R.id.iv_download, R.id.iv_history, R.id.iv_notice).map {
            pastDebounce()
            home.requireView().findViewById<ImageView>(it).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity.let { i -> i.component?.className to i.getStringExtra("type") }
        }
        // Download and history open one screen, told apart by type 2 and type 1; notice opens
        // another screen without a type.
        assertEquals(listOf(PlayerHDActivity::class.java.name to "2", PlayerHDActivity::class.java.name to "1",
            PlayerMsgActivity::class.java.name to null), opened)

        // This event moves the home's pager to page 1.
        LiveEventBus.get("video_type_more_key", Any::class.java).post(Triple("0", "2", ""))
        idleUntil { home.binding.viewPager.currentItem == 1 }
        assertEquals(1, home.binding.viewPager.currentItem)
        // This event, whose first value is 1, starts MoreActivity with the second value as id, the
        // third as title, and type 1.
        LiveEventBus.get("video_type_more_key", Any::class.java).post(Triple("1", "103", "周末出行"))
        shadowOf(Looper.getMainLooper()).idle()
        val more = app.nextStartedActivity
        assertEquals(MoreActivity::class.java.name, more.component?.className)
        assertEquals(listOf("103", "周末出行", 1), listOf(more.getStringExtra("id"), more.getStringExtra("title"), more.getIntExtra("type", 0)))
    }
}
