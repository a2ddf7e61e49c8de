/*
 * Checks that the activity reached by the hd route uses its type extra to pick both its title and
 * which of the signed-in user's lists it loads. One backend user gets a single history entry and a
 * single thumbs entry. The route is then opened once per type, and each run records the screen's
 * type, its title text and the titles its adapter ends up holding.
 */
package com.simple.player.component.activity

import testing.opened
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import testing.Backend
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class PlayerHDActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theRoutesTypeExtraPicksTheTitleAndTheWatchedOrLikedVideos() {
        val user = backend.server.user("phone", "13800000009")
        // The history holds only 1002 and thumbs only 1005, so each type must show exactly one
        // video: type 1 reads the history and type 4 the thumbs, as the expected lists show.
        user.add("history", JsonArray().apply { add("1002") })
        user.add("thumbs", JsonArray().apply { add("1005") })
        UserSession.token = user.get("token").asString
        val app = RuntimeEnvironment.getApplication()
        val shown = listOf("1", "4").map { type ->
            ARouter.getInstance().build("/player/hd").withString("type", type).navigation(app)
            val screen = opened(PlayerHDActivity::class.java)
            val videos = screen.findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>
            // The adapter fills only after the request returns, so the main looper runs until data
            // appears; reading it at once would give an empty list.
            idleUntil { videos.data.isNotEmpty() }
            listOf(screen.type, screen.findViewById<TextView>(R.id.tv_title).text.toString(), videos.data.map { (it as VideoAndAd).title })
        }
        assertEquals(listOf(listOf("1", "我的浏览", listOf("番茄炒蛋")), listOf("4", "我的点赞", listOf("霓虹街口"))), shown)
    }
}
