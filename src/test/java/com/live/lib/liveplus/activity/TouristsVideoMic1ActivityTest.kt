/*
 * Tests the swipeable live-room activity, entered with a list of rooms and a start position as the
 * live tab does. Reaching the last room of page one loads page two once and appends its rooms. No
 * further load happens at the last page, and the item count survives recreation. Inside a room it
 * checks the online list, public-screen chat, follow button, gift rows and new-message tip. On a
 * small phone it checks that every panel is on screen and that close finishes the activity.
 */
package com.live.lib.liveplus.activity

import testing.openedController
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import backend.addRow
import backend.rows
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.LiveIndexListWrapper
import com.live.lib.liveplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.live.lib.base.model.LivePublicScreenProviderMultiEntity
import com.live.lib.base.model.LiveGiftItemEntity
import com.blankj.utilcode.util.GsonUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.graphics.Rect
import android.view.View
import testing.tap
import testing.Backend
import testing.guest
import testing.until
import testing.pastDebounce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.liveplus.view.PublicScreenRcvView
import com.live.lib.liveplus.view.RightTopMoreView
import com.live.lib.liveplus.view.SendMsgView
import testing.await
import userprofile.LiveRoomViewModel

@RunWith(RobolectricTestRunner::class)
class TouristsVideoMic1ActivityTest {
    @get:Rule
    val backend = Backend()

    /** Opens the room pages as the live tab does: the given rooms, at [position]. */
    private fun enter(rooms: List<LiveIndexBean>, position: Int): ActivityController<TouristsVideoMic1Activity> {
        // The rooms travel as a parcelable "bean" extra, with the start index under "position".
        ARouter.getInstance().build("/tourists/video_mic")
            .withParcelable("bean", LiveIndexListWrapper(rooms.toMutableList(), 1, "", "")).withInt("position", position).navigation(RuntimeEnvironment.getApplication())
        return openedController(TouristsVideoMic1Activity::class.java)
    }

    @Test
    fun theRoomPagesLoadTheNextPageOnTheLastRoomOnceAndStopAtTheLastPage() {
        val room = backend.server.rows("liveRooms")[0]
        // Ten copies of the first room, ids 11 to 20, are added so the rooms span more than one
        // page.
        for (id in 11..20) backend.server.addRow("liveRooms", room.deepCopy().apply { addProperty("id", id); addProperty("name", "房间$id") })
        // Page one comes back with exactly 10 rooms.
        val firstPage = await(LiveRoomViewModel().apply { loadLivePage(1) }.livePagingA).data
        assertEquals(10, firstPage.size)

        // Entering at index 9, the last room of page one, is what triggers the next-page load.
        val controller = enter(firstPage, 9)
        val screen = controller.get()
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(9, pager.currentItem)
        val next = await(screen.viewModel!!.livePagingA)
        assertEquals(2, next.current_page)
        shadowOf(Looper.getMainLooper()).idle()
        // 13 items means page two appended 3 rooms to the first 10.
        assertEquals(13, pager.adapter!!.itemCount)

        // Moving to the last item, index 12, must not ask for a further page: the LiveData still
        // holds the same page-two object and the count stays 13.
        pager.setCurrentItem(12, false)
        shadowOf(Looper.getMainLooper()).idle()
        // A real sleep between two idles gives any delayed or background load time to arrive
        // before the checks that nothing changed.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(next, screen.viewModel!!.livePagingA.value)
        assertEquals(13, pager.adapter!!.itemCount)

        // The recreated activity still shows 13 items, so the loaded pages outlive the activity
        // instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(13, controller.get().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun inARoomTheOnlineListLoadsAMessageGoesToThePublicScreenAndTheOwnerIsFollowed() {
        backend.guest()
        val rooms = await(LiveRoomViewModel().apply { loadLivePage(1) }.livePagingA).data
        val screen = enter(rooms, 0).get()
        shadowOf(Looper.getMainLooper()).idle()
        val online = screen.findViewById<RightTopMoreView>(R.id.right_top_more)
        val list = online.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // The online list fills with two users, and the count label reads 120.
        until { list.data.size == 2 }
        assertEquals(2, list.data.size)
        assertEquals("120", online.binding.tvOnlineCount.text.toString())

        val send = screen.findViewById<SendMsgView>(R.id.custom_txt)
        // Sending with an empty input adds nothing to the chat.
        send.findViewById<android.view.View>(R.id.tv_send).performClick()
        val chat = screen.findViewById<PublicScreenRcvView>(R.id.custom_public_screen).binding.rcv.adapter as BaseQuickAdapter<*, *>
        assertEquals(0, chat.data.size)
        send.etView.setText("大家好")
        pastDebounce()
        send.findViewById<android.view.View>(R.id.tv_send).performClick()
        assertEquals(1, chat.data.size)
        // A sent message lands in the chat and clears the input.
        assertEquals("", send.etView.text.toString())

        val focus = screen.findViewById<android.view.View>(R.id.iv_focus)
        focus.performClick()
        // Following the owner hides the follow button once the request completes.
        until { focus.visibility == android.view.View.GONE }
        assertEquals(android.view.View.GONE, focus.visibility)
    }

    @Test
    fun aGiftRowReadsSenderReceiverCountAndGiftAndAMessageWhileScrolledUpShowsTheTipThatGoesToTheLatest() {
        val rooms = await(LiveRoomViewModel().apply { loadLivePage(1) }.livePagingA).data
        val screen = enter(rooms, 0).get()
        shadowOf(Looper.getMainLooper()).idle()
        val public = screen.findViewById<PublicScreenRcvView>(R.id.custom_public_screen)
        val tip = public.binding.ivNewMessage
        val send = screen.findViewById<SendMsgView>(R.id.custom_txt)
        // Sets the text, waits past the debounce and taps send: one message per call.
        fun say(text: String) { send.etView.setText(text); pastDebounce(); send.findViewById<android.view.View>(R.id.tv_send).performClick() }
        say("第一条")
        // The tip stays hidden while the list sits at the bottom.
        assertFalse(tip.isShown)
        val gift = LiveGiftItemEntity("小王", receiveName = "主播", giftName = "玫瑰", count = 3)
        // A gift row carries the gift entity as JSON under GIFT_TYPE; it lands at position 1,
        // after the first message.
        public.addMessage(LivePublicScreenProviderMultiEntity(LivePublicScreenProviderMultiEntity.GIFT_TYPE, GsonUtils.toJson(gift)))
        shadowOf(Looper.getMainLooper()).idle()
        val row = public.binding.rcv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("小王 送给 主播 3个 玫瑰", row.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        // Sixty more messages make the list long enough to scroll, and three simulated seconds let
        // posted scrolls settle.
        repeat(60) { public.addMessage(LivePublicScreenProviderMultiEntity(json = "{\"name\":\"u\",\"content\":\"$it\"}")) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        public.binding.rcv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        say("新消息")
        // With the list scrolled to the top, a new message shows the tip and the unread count.
        assertTrue(tip.isShown && public.binding.tvNewsCount.isShown)

        tip.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // Tapping the tip scrolls to the end, so the list can no longer scroll down, and both the
        // tip and the count hide.
        assertFalse(public.binding.rcv.canScrollVertically(1))
        assertFalse(tip.isShown || public.binding.tvNewsCount.isShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneTheRoomShowsItsPanelsChatAndSendBoxAndCloseLeavesIt() {
        backend.guest()
        val rooms = await(LiveRoomViewModel().apply { loadLivePage(1) }.livePagingA).data
        val screen = enter(rooms, 0).get()
        val online = screen.findViewById<RightTopMoreView>(R.id.right_top_more)
        until { online.binding.recyclerView.childCount == 2 }
        val send = screen.findViewById<SendMsgView>(R.id.custom_txt)
        send.etView.setText("大家好")
        pastDebounce()
        send.findViewById<View>(R.id.tv_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = screen.findViewById<PublicScreenRcvView>(R.id.custom_public_screen).binding.rcv
        val row = chat.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_content)
        // Each listed view must have some visible area; its resource name is the failure message.
        for (id in listOf(R.id.tv_name, R.id.tv_id, R.id.iv_focus, R.id.tv_online_count, R.id.iv_close, R.id.et_content, R.id.tv_send))
            assertTrue(screen.resources.getResourceName(id), screen.findViewById<View>(id).getGlobalVisibleRect(Rect()))
        assertTrue(online.binding.recyclerView.getChildAt(1).getGlobalVisibleRect(Rect()) && row.getGlobalVisibleRect(Rect()))
        assertTrue(row.text.contains("大家好"))

        // Close on the online panel finishes the room activity.
        online.binding.ivClose.tap()
        assertTrue(screen.isFinishing)
    }
}
