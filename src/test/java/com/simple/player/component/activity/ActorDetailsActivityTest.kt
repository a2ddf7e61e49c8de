/*
 * Opens the actor details and bought-videos routes and checks their video lists against the
 * Backend rule's server. titles reads the RecyclerView's BaseQuickAdapter, whose items are
 * VideoAndAd on one screen and VideoListBean on the other, so both kinds are mapped to their
 * titles. The buy history route resolves to CallHistoryActivity, which the test builds from the
 * routed intent only after it has given a user a purchase and a token.
 */
package com.simple.player.component.activity

import testing.opened
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.simple.player.R
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.VideoListBean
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
import testing.idleUntil

/** The actor's page (/player/actor_details) and the bought videos (/player/buy_history). */
@RunWith(RobolectricTestRunner::class)
class ActorDetailsActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * An item that is not VideoAndAd is cast to VideoListBean, so any other type throws
     * ClassCastException.
     */
    private fun titles(screen: android.app.Activity) = (screen.findViewById<RecyclerView>(R.id.rcv).adapter as BaseQuickAdapter<*, *>)
        .data.map { (it as? VideoAndAd)?.title ?: (it as VideoListBean).title }

    @Test
    fun anActorsPageShowsTheActorAndTheirVideos() {
        ARouter.getInstance().build("/player/actor_details").withParcelable("bean", AnchorListBean("A01", "林小雨", null, "旅行博主")).navigation(app)
        val screen = opened(ActorDetailsActivity::class.java)
        assertEquals("林小雨", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        idleUntil { titles(screen).isNotEmpty() }
        assertEquals(listOf("江边夜色", "山间小路"), titles(screen))
    }

    @Test
    fun theBoughtVideosAreTheUsersOwn() {
        ARouter.getInstance().build("/player/buy_history").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val user = backend.server.user("phone", "13800000011")
        // The token is set after routing but before the activity is built, so the screen's request
        // is made as this user, whose only bought video is 1004.
        user.add("bought", JsonArray().apply { add("1004") })
        UserSession.token = user.get("token").asString
        val screen = Robolectric.buildActivity(CallHistoryActivity::class.java, intent).setup().get()
        idleUntil { titles(screen).isNotEmpty() }
        assertEquals(listOf("红烧排骨"), titles(screen))
    }
}
