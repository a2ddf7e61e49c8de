/*
 * Checks the sort bar shared by MoreActivity and TopicDetailsActivity, and MoreActivity's tag
 * filter dialog, against the Backend rule's server. sortTwice clicks a sort control twice, each
 * time waiting for the list order and recording the arrow drawable, so one call proves both
 * directions. In these tests, openVideoTag's last argument is 1 for a topic's more list and 2 for
 * the filter result with its tag row and filter button.
 */
package com.simple.player.component.activity

import testing.opened
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.route.ArouterNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.TopicPageListBean
import com.simple.player.bean.VideoAndAd
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.alibaba.android.arouter.launcher.ARouter
import testing.Backend
import testing.idleUntil

/** The topic pages' sort bar: MoreActivity (/player/more) and TopicDetailsActivity (/player/topic_details). */
@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every item is cast to VideoAndAd, so an item of any other type throws ClassCastException.
     */
    private fun titles(screen: android.app.Activity, list: Int) =
        (screen.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data.map { (it as VideoAndAd).title }

    /** Taps [sort] twice: the list follows [orders] and the arrow points down, then up. */
    private fun sortTwice(screen: android.app.Activity, list: Int, sort: TextImageView, orders: List<List<String>>) {
        val arrows = orders.map { order ->
            testing.pastDebounce()
            sort.performClick()
            idleUntil { titles(screen, list) == order }
            assertEquals(order, titles(screen, list))
            shadowOf(sort.iconImageView.drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_sort_down, R.drawable.ic_sort_up), arrows)
    }

    @Test
    fun aTopicsMorePageSortsByDurationDownThenUp() {
        ArouterNavigator.openVideoTag("103", "周末出行", "周末出行", 1)
        val screen = opened(MoreActivity::class.java)
        idleUntil { titles(screen, R.id.rcv).size == 3 }
        assertEquals(listOf("山间小路", "霓虹街口", "古镇清晨"), titles(screen, R.id.rcv))
        // By duration, the second tap gives the exact reverse of the first tap's order.
        sortTwice(screen, R.id.rcv, screen.findViewById(R.id.tiv_duration),
            listOf(listOf("山间小路", "古镇清晨", "霓虹街口"), listOf("霓虹街口", "古镇清晨", "山间小路")))
    }

    @Test
    fun topicDetailsShowTheTopicsVideosSortedByPlays() {
        // Topic 102 holds two videos. Sorting by plays puts 红烧排骨 first, and the second tap
        // reverses that.
        ARouter.getInstance().build("/player/topic_details").withParcelable("bean", TopicPageListBean(102, "家常菜", "十分钟上桌")).navigation(app)
        val screen = opened(TopicDetailsActivity::class.java)
        idleUntil { titles(screen, R.id.rcv).size == 2 }
        assertEquals(listOf("番茄炒蛋", "红烧排骨"), titles(screen, R.id.rcv))
        sortTwice(screen, R.id.rcv, screen.findViewById(R.id.tiv_count),
            listOf(listOf("红烧排骨", "番茄炒蛋"), listOf("番茄炒蛋", "红烧排骨")))
    }

    @Test
    fun theTagFilterShowsTheVideosOfThePickedTags() {
        ArouterNavigator.openVideoTag("5", "风景", "筛选结果", 2)
        val screen = opened(MoreActivity::class.java)
        idleUntil { titles(screen, R.id.rcv).size == 3 }
        assertEquals(listOf("江边夜色", "山间小路", "古镇清晨"), titles(screen, R.id.rcv))
        screen.findViewById<android.view.View>(R.id.tv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<app.dialog.TagDialog>().single()
        val tags = dialog.requireView().findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>
        // The dialog lists eight tags. Clicking positions 5 and 6 picks two of them before OK
        // applies the filter.
        idleUntil { tags.data.size == 8 }
        listOf(5, 6).forEach { tags.getOnItemClickListener()!!.onItemClick(tags, dialog.requireView(), it) }
        dialog.requireView().findViewById<android.view.View>(R.id.tv_ok).performClick()
        idleUntil { titles(screen, R.id.rcv).size == 4 }
        // The filtered list replaces the first one, and the tag row above it shows the picked
        // names 美食 and 旅行.
        assertEquals(listOf("番茄炒蛋", "山间小路", "红烧排骨", "霓虹街口"), titles(screen, R.id.rcv))
        assertEquals(listOf("美食", "旅行"), (screen.findViewById<RecyclerView>(R.id.rcv_tag).adapter as BaseQuickAdapter<*, *>).data)
    }
}
