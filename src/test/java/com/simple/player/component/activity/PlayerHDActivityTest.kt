package com.simple.player.component.activity

import android.os.Looper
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class PlayerHDActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theRoutesTypeExtraPicksTheTitleAndTheWatchedVideos() {
        val user = backend.server.user("phone", "13800000009")
        user.add("history", JsonArray().apply { add("1002") })
        UserSession.token = user.get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/hd").withString("type", "1").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(PlayerHDActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("1", screen.type)
        assertEquals("我的浏览", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        val videos = screen.findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>
        val deadline = System.currentTimeMillis() + 10_000
        while (videos.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("番茄炒蛋"), videos.data.map { (it as VideoAndAd).title })
    }
}
