/*
 * Opens the author page, the fans and follow lists and the message list through their routes, and
 * checks what each loads from the backend. The signed-in user is made lazily on first use, which
 * also puts its token in UserSession, so every test signs in that same user. Pager pages are found
 * by their f0 and f1 tags. Each wait retries the lookup until the page exists and its list has
 * data.
 */
package com.simple.player.component.activity

import testing.opened
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.simple.player.bean.VideoAndAd
import fragment.TopicVideoFragment
import message.MsgListFragment
import app.home.FansFollowFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession
import testing.Backend
import testing.awaitThat
import testing.pastDebounce

/** The author's page, the fans and follow lists and the messages, as opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class PlayerUserPagesTest {
    @get:Rule
    val backend = Backend()

    private val user by lazy { backend.server.user("phone", "13800000047").also { UserSession.token = it.get("token").asString } }

    private inline fun <reified T : android.app.Activity> open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        // Reading user forces the lazy sign-in before navigation, so the screen starts with the
        // token set.
        user
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build(path).also(extras).navigation(app)
        return opened(T::class.java)
    }

    /**
     * Builds a JSON array of the given codes in order.
     */
    private fun follows(vararg codes: String) = JsonArray().apply { codes.forEach { add(it) } }

    @Test
    fun theAuthorsPageCountsHisFansAndLikesTogglesTheFollowAndListsHisVideos() {
        // Another user follows U9002, the author shown, which should make the fan count 1, while
        // the author follows no one.
        backend.server.user("phone", "13800000048").add("follows", follows("U9002"))
        val screen = open<PlayerUserMainActivity>("/player/user_main") {
            it.withString("avatorUrl", "").withString("nickName", "周大厨的厨房").withString("pubUser", "U9002").withBoolean("isFocus", false)
        }
        // The wait is on the likes text; the follow and fan counts are checked once it shows.
        awaitThat { screen.binding.tvLikes.text.toString() == "218\n获赞" }
        assertEquals("0\n关注", screen.binding.tvFollow.text.toString())
        assertEquals("1\n粉丝", screen.binding.tvFans.text.toString())
        assertEquals("周大厨的厨房", screen.binding.tvNameView.text.toString())
        // The first pager page lists the author's published videos, and the set comparison ignores
        // their order.
        val published = awaitThat { (screen.supportFragmentManager.findFragmentByTag("f0") as TopicVideoFragment?)?.videoAdapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(setOf("1002", "1004"), published.map { (it as VideoAndAd).vid }.toSet())

        assertEquals("关注", screen.binding.tvFocus.text.toString())
        // pastDebounce waits out the click guard so this tap is not dropped as a repeat.
        pastDebounce()
        screen.binding.tvFocus.performClick()
        awaitThat { screen.binding.tvFocus.text.toString() == "已关注" }
        // Following adds U9002 to the signed-in user's follows, and the second tap removes it
        // again, leaving an empty array.
        assertEquals("[\"U9002\"]", user.get("follows").toString())
        pastDebounce()
        screen.binding.tvFocus.performClick()
        awaitThat { screen.binding.tvFocus.text.toString() == "关注" }
        assertEquals("[]", user.get("follows").toString())
    }

    @Test
    fun theFansAndFollowListsShowWhoFollowsAndWhomTheUserFollows() {
        // The user follows U9001 and U9003, and one other user follows the user, so the fans page
        // must list only that one name and the follow page the two followed names in stored order.
        user.add("follows", follows("U9001", "U9003"))
        backend.server.user("phone", "13800000049").apply {
            addProperty("name", "小明")
            add("follows", follows(user.get("uid").asString))
        }
        val screen = open<PlayerFFActivity>("/player/ff")
        val fans = awaitThat { (screen.supportFragmentManager.findFragmentByTag("f0") as FansFollowFragment?)?.listAdapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("小明"), fans.map { it.nickName })
        // Moving to page 1 makes the pager build the f1 fragment, which loads the follow list.
        screen.findViewById<androidx.viewpager2.widget.ViewPager2>(com.simple.player.R.id.vp2).currentItem = 1
        val followed = awaitThat { (screen.supportFragmentManager.findFragmentByTag("f1") as FansFollowFragment?)?.listAdapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("小雨旅行", "一帆看城市"), followed.map { it.nickName })
    }

    @Test
    fun markingAllReadEmptiesTheUnreadList() {
        val screen = open<PlayerMsgActivity>("/player/msg")
        // The pager may drop a page it scrolled away from and make it again, so the "all" page is looked up anew.
        fun all() = (screen.supportFragmentManager.findFragmentByTag("f0") as MsgListFragment?)?.adapter?.items?.takeIf { it.isNotEmpty() }
        // All three messages start unread, so the unread page on f1 must also hold three before
        // the all page is revisited.
        assertEquals(3, awaitThat { all() }.size)
        screen.binding.vp2.currentItem = 1
        val unread = awaitThat { (screen.supportFragmentManager.findFragmentByTag("f1") as MsgListFragment?)?.takeIf { it.adapter.items.size == 3 } }
        screen.binding.vp2.currentItem = 0
        awaitThat { all() }
        // Marking all read must set isRead on every item of the all page and store three ids in
        // the user's readMsgs.
        pastDebounce()
        screen.binding.tivRead.performClick()
        awaitThat { all()?.all { it.isRead } }
        assertEquals(3, user.getAsJsonArray("readMsgs").size())
        // refresh reloads the unread page, which must now be empty.
        unread.refresh()
        awaitThat { unread.adapter.items.isEmpty() }
    }
}
