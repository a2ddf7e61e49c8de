/*
 * Drives the purchased-games history screen against the Backend rule's server. A user is given two
 * owned game ids and signed in by token, and the screen is opened through ARouter. The test checks
 * the rows, then reads the intent that a tap on a row launches. Finally it adds an id and reloads,
 * and checks that the list comes back in the order the server returns.
 */
package com.example.game.component.activity

import testing.opened
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.game.R
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import testing.until

@RunWith(RobolectricTestRunner::class)
class GameHistoryActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun boughtGamesAreListedAndATapOpensTheGame() {
        val user = backend.server.user("phone", "13800000031")
        // The user's "games" array holds the ids the history lists, so two ids mean the adapter
        // settles at two rows.
        user.add("games", JsonArray().apply { add("101"); add("103") })
        UserSession.token = user.get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/game/history").navigation(app)
        val screen = opened(GameHistoryActivity::class.java)
        until { screen.adapter.data.size == 2 }
        val list = screen.findViewById<RecyclerView>(R.id.rcv)
        // Measuring and laying out to 1080x1920 makes the RecyclerView create its child rows;
        // without that, getChildAt would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("花园物语", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("消耗30钻石", list.getChildAt(1).findViewById<TextView>(R.id.tv_price).text.toString())
        // The second row is tapped and the expected gid is 101, so the shown order differs from
        // the stored order 101, 103.
        list.getChildAt(1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("gid"))
        user.getAsJsonArray("games").add("102")
        // The wait is on the size leaving 2, so it ends once the third game arrives.
        screen.loadData(true)
        until { screen.adapter.data.size != 2 }
        assertEquals(listOf("102", "103", "101"), screen.adapter.data.map { (it as com.live.lib.base.model.GameDetail).game_id })
    }
}
