package com.live.lib.liveplus.activity

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import backend.BackendServer
import com.google.gson.JsonArray
import com.live.lib.base.model.LiveIndexListWrapper
import com.live.lib.liveplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend
import testing.await
import userprofile.LiveRoomViewModel

@RunWith(RobolectricTestRunner::class)
class TouristsVideoMic1ActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theRoomPagesLoadTheNextPageOnTheLastRoomAndStopAtTheLastPage() {
        @Suppress("UNCHECKED_CAST")
        val tables = BackendServer::class.java.getDeclaredField("tables").apply { isAccessible = true }.get(backend.server) as Map<String, JsonArray>
        val rooms = tables.getValue("liveRooms")
        for (id in 11..20) rooms.add(rooms[0].asJsonObject.deepCopy().apply { addProperty("id", id); addProperty("name", "房间$id") })
        val firstPage = await(LiveRoomViewModel().apply { loadLivePage(1) }.livePagingA).data
        assertEquals(10, firstPage.size)

        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/tourists/video_mic")
            .withParcelable("bean", LiveIndexListWrapper(firstPage.toMutableList(), 1, "", "")).withInt("position", 9).navigation(app)
        val screen = Robolectric.buildActivity(TouristsVideoMic1Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(9, pager.currentItem)
        val next = await(screen.viewModel!!.livePagingA)
        assertEquals(2, next.current_page)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, pager.adapter!!.itemCount)

        pager.setCurrentItem(12, false)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(next, screen.viewModel!!.livePagingA.value)
        assertEquals(13, pager.adapter!!.itemCount)
    }
}
