/*
 * Tests MoreActivity222, the tag video list reached both from search and from a tag route, against
 * the Backend rule's server. titles drops itemType 2 rows, and waitFor idles until the visible
 * titles equal an expected list. The tests cover search and hot-tag navigation, the sort toggle on
 * tiv_count, and where banner rows are placed among the videos.
 */
package com.simple.player.component.activity

import testing.opened
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import backend.addRow
import backend.rows
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.idleUntil
import testing.tap

@RunWith(RobolectricTestRunner::class)
class MoreActivity222Test {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Item type 1 is a video and type 2 is a row holding banners, as the banner test shows, so
     * only videos are compared.
     */
    private fun titles(screen: MoreActivity222) = screen.adapter.data.filter { it.itemType != 2 }.map { it.title }

    private fun waitFor(screen: MoreActivity222, expected: List<String>) = idleUntil { titles(screen) == expected }

    @Test
    fun theSearchPageShowsHotTagsAndASearchShowsTheMatchingVideos() {
        ARouter.getInstance().build("/player/search_result").navigation(app)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val search = opened(SearchResultActivity::class.java)
        val tags = search.findViewById<RecyclerView>(R.id.rcv_tag)
        idleUntil { (tags.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, tags.adapter!!.itemCount)

        search.findViewById<android.widget.EditText>(R.id.et).setText("排骨")
        search.tap(R.id.tv_search)
        val word = shadowOf(app).nextStartedActivity
        // A text search passes the word as both tid and tName and sets isSearch to true.
        assertEquals(listOf("排骨", "排骨", true), listOf(word.getStringExtra("tid"), word.getStringExtra("tName"), word.getBooleanExtra("isSearch", false)))
        val found = Robolectric.buildActivity(MoreActivity222::class.java, word).setup().get()
        waitFor(found, listOf("红烧排骨"))
        assertEquals(listOf("红烧排骨"), titles(found))

        // Robolectric gives the list no size by default, so it is measured and laid out by hand
        // before a view holder can exist at position 1.
        tags.measure(0, 0); tags.layout(0, 0, 1080, 1920)
        tags.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val tag = opened(MoreActivity222::class.java)
        waitFor(tag, listOf("番茄炒蛋", "红烧排骨"))
        // The second hot tag has tid 2 and name 美食, and its two videos come back in this order.
        assertEquals(listOf("2", "美食", listOf("番茄炒蛋", "红烧排骨")), listOf(tag.tid, tag.tName, titles(tag)))
    }

    @Test
    fun eachSortTapFlipsTheArrowOnceAndTheOrderWithIt() {
        ARouter.getInstance().build("/player/more222").withString("tid", "2").withString("tName", "热门").navigation(app)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val screen = opened(MoreActivity222::class.java)
        waitFor(screen, listOf("山间小路", "红烧排骨", "霓虹街口", "古镇清晨"))
        val count = screen.findViewById<TextImageView>(R.id.tiv_count)
        val arrows = mutableListOf<Int>()
        for (order in listOf(listOf("红烧排骨", "古镇清晨", "山间小路", "霓虹街口"), listOf("霓虹街口", "山间小路", "古镇清晨", "红烧排骨"))) {
            testing.pastDebounce()
            count.performClick()
            waitFor(screen, order)
            assertEquals(order, titles(screen))
            arrows.add(shadowOf(count.iconImageView.drawable).createdFromResId)
        }
        // The first tap gives one order with a down arrow and the second gives another with an up
        // arrow. Each arrow is identified by the resource id of its drawable.
        assertEquals(listOf(R.drawable.ic_sort_down, R.drawable.ic_sort_up), arrows)
    }

    @Test
    fun aBannerRowGoesBeforeEverySixthVideo() {
        // Four copies of the first video, each tagged 2, bring tag 2 to eight videos.
        val first = backend.server.rows("videos")[0]
        (1..4).forEach { n -> backend.server.addRow("videos", first.deepCopy().apply { addProperty("vid", "20$n"); addProperty("title", "新片$n"); add("tags", com.google.gson.JsonArray().apply { add(2) }) }) }
        ARouter.getInstance().build("/player/more222").withString("tid", "2").withString("tName", "热门").navigation(app)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val screen = opened(MoreActivity222::class.java)
        idleUntil { screen.adapter.data.size == 9 }
        // With eight videos, the banner row lands at index 6, after the sixth video and before the
        // seventh, and carries two banners.
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 2, 1, 1), screen.adapter.data.map { it.itemType })
        assertEquals(2, screen.adapter.data[6].banners!!.size)
    }
}
