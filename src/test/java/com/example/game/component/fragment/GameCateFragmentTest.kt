/*
 * Opens the gallery community activity, finds its single GameCateFragment, and waits until the
 * first child category page has data. It then checks the category tab labels and the three section
 * types on that page. It checks the order of the recommended and sorted game rows, and that
 * switching the sort tab reverses them. Last, tapping a recommended game must launch
 * GameDetailActivity with that game's id.
 */
package com.example.game.component.fragment

import testing.opened
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.example.game.R
import com.example.game.component.activity.GameDetailActivity
import com.live.lib.base.model.Game
import com.live.lib.base.model.GameDataProviderBean
import com.simple.gallery.component.activity.GalleryCommunityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.awaitThat

@RunWith(RobolectricTestRunner::class)
class GameCateFragmentTest {
    @get:Rule
    val backend = Backend()

    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects every TextView's text under a view, depth first, so the tab labels can be checked
     * however the indicator nests them; any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads game names straight from the GameAdapter data, whatever rows happen to be bound.
     */
    private fun names(list: RecyclerView) = (list.adapter as GameAdapter).data.map { (it as Game).game_name }

    @Test
    fun theGameHomeListsACategorysGamesSortsThemAndATapOpensTheGame() {
        ARouter.getInstance().build("/gallery/community").navigation(app)
        val screen = opened(GalleryCommunityActivity::class.java)
        val home = screen.supportFragmentManager.fragments.filterIsInstance<GameCateFragment>().single()
        // takeIf turns an empty adapter into null, so the wait covers both the child page existing
        // and its first load finishing.
        val page = awaitThat { home.childFragmentManager.fragments.filterIsInstance<GameCateChildFragment>().firstOrNull()?.takeIf { it.adapter.data.isNotEmpty() } }
        assertTrue(texts(home.binding.indicator).containsAll(listOf("休闲", "角色扮演", "棋牌")))
        assertEquals(listOf(2, 3, 4), page.adapter.data.map { (it as GameDataProviderBean).resultType })

        // Position 1 of the page list holds a view that is itself a RecyclerView of recommended
        // games; the safe cast gives null until that holder is bound.
        val recommend = awaitThat { page.binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView as RecyclerView? }
        assertEquals(listOf("欢乐斗牌", "花园物语"), names(recommend))
        // Scrolling first gives position 2, the sorting section, a view holder.
        page.binding.recyclerView.scrollToPosition(2)
        val sort = awaitThat { page.binding.recyclerView.findViewHolderForAdapterPosition(2)?.itemView }
        val sorted = sort.findViewById<RecyclerView>(R.id.rcv_tab1)
        assertEquals(listOf("花园物语", "欢乐斗牌"), names(sorted))
        // tv_tab2 re-sorts the same rcv_tab1 list, so the same adapter now reads the reverse
        // order.
        sort.findViewById<View>(R.id.tv_tab2).performClick()
        assertEquals(listOf("欢乐斗牌", "花园物语"), names(sorted))

        // Row 1 of the recommended list is the second name shown there, which maps to gid 103.
        awaitThat { recommend.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("103", opened.getStringExtra("gid"))
    }
}
