/*
 * Robolectric tests drive the simple play screen against the server held by the Backend rule. Each
 * test routes to the player with a video id, waits until the header title and the recommendation
 * list have loaded, then taps views and checks what the screen shows and what the server's user
 * record holds. The user is created lazily, and reading it also stores its token in UserSession,
 * so `open` touches it before routing. All waiting goes through `until`, and started activities
 * are read from the application's shadow queue.
 */
package com.simple.player.component.activity

import testing.openedController
import testing.tap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import backend.addRow
import backend.rows
import backend.sentEvents
import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.UserSession
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SimplePlayActivityTest {
    /**
     * JUnit makes a new test instance, and with it a new Backend rule, for every test; the tests
     * reach its data through `backend.server`.
     */
    @get:Rule
    val backend = Backend()

    /**
     * The first read creates the phone user and, through `also`, logs in as a side effect. The
     * tests later write this object (coins) and read thumbs, follows and coins back from it, so
     * they count on it being the server's own record.
     */
    private val user by lazy { backend.server.user("phone", "13800000017").also { UserSession.token = it.get("token").asString } }

    /**
     * Polls `check` until it passes or ten seconds of wall-clock time run out. A check that never
     * passes fails with a message such as "never: liked".
     */
    private fun until(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("never: $what")
            // Each round moves the main looper's clock 100 ms forward so posted and delayed UI
            // work runs. The short real sleep gives background threads time to deliver their
            // responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Set only by `open`, so a test must open the screen before it pauses, resumes or destroys it.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<SimplePlayActivity>

    /**
     * The default title is the one the tests expect for video "1002". The wait needs both the
     * header title and a non-empty adapter, so callers can read either at once.
     */
    private fun open(vid: String, title: String = "番茄炒蛋"): SimplePlayActivity {
        // Touching `user` first makes sure the session token exists before the activity makes its
        // first request.
        user
        val app = RuntimeEnvironment.getApplication()
        // The video id travels as the route's "vid" string extra rather than through an intent
        // built by hand.
        ARouter.getInstance().build("/player/simple").withString("vid", vid).navigation(app)
        controller = openedController(SimplePlayActivity::class.java)
        val screen = controller.get()
        until("the video") { screen.headerView.binding.tvName.text.toString() == title && screen.adapter.data.isNotEmpty() }
        return screen
    }

    /**
     * The like count as the header's like view shows it.
     */
    private fun likes(screen: SimplePlayActivity) = screen.headerView.binding.tivLike.textView.text.toString()

    /**
     * Looks a dialog up by its fragment tag and gives null when it is not shown, so waits can test
     * for its arrival.
     */
    private fun dialog(screen: SimplePlayActivity, name: String) =
        screen.supportFragmentManager.findFragmentByTag(name) as DialogFragment?

    @Test
    fun theVideoShowsItsAuthorAndLikesAndALikeThenUnlikeComesBackToItsCount() {
        // Liking moves the count from 88 to 89 and adds "1002" to the user's thumbs; unliking
        // restores 88 and an empty list.
        val screen = open("1002")
        assertEquals("周大厨的厨房", screen.binding.authorName.text.toString())
        assertEquals("88", likes(screen))
        screen.headerView.binding.tivLike.tap()
        until("liked") { likes(screen) == "89" }
        assertEquals("[\"1002\"]", user.get("thumbs").toString())
        screen.headerView.binding.tivLike.tap()
        until("unliked") { likes(screen) == "88" }
        assertEquals("[]", user.get("thumbs").toString())

        // Following is checked the same way, through the button text and the user's follows list
        // holding the author's id.
        screen.binding.tvFocus.tap()
        until("followed") { screen.binding.tvFocus.text.toString() == "已关注" }
        assertEquals("[\"U9002\"]", user.get("follows").toString())
        screen.binding.tvFocus.tap()
        until("unfollowed") { screen.binding.tvFocus.text.toString() == "关注" }
        assertEquals("[]", user.get("follows").toString())
        // The avatar tap must start PlayerUserMainActivity with the author's id in the "pubUser"
        // extra.
        screen.binding.civAuthor.tap()
        val author = started()!!
        assertEquals(PlayerUserMainActivity::class.java.name to "U9002", author.component!!.className to author.getStringExtra("pubUser"))
    }

    /**
     * Takes the next started intent off the shadow application's queue. Each call consumes one
     * intent, and the result is null when the queue is empty.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The qualifiers give a 360x640 dp phone screen. Every listed view must have a visible rect
     * and a non-zero width, so the player may not push the header or author views off screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun onAPhoneThePlayerLeavesRoomForTheHeaderTheAuthorAndTheRecommendations() {
        val screen = open("1002")
        shadowOf(Looper.getMainLooper()).idle()
        val header = screen.headerView.binding
        val shown = listOf(screen.binding.player, screen.binding.authorName, screen.binding.tvFocus, header.tvName,
            header.ivIntroduction, header.tvTopic, header.tvTag, header.tvActor, header.lltTag)
        for (view in shown) assertTrue(view.getGlobalVisibleRect(android.graphics.Rect()) && view.width > 0)
        // The three header tabs read topic, tag and actor, in that order.
        assertEquals(listOf("专题", "标签", "演员"), listOf(header.tvTopic, header.tvTag, header.tvActor).map { it.text.toString() })
        // Scrolling and then idling lets the list lay out the second recommendation, which must
        // then be visible on screen.
        screen.binding.recyclerView.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun theRecommendationsPageOnRefreshAndFollowTheTopicTagAndActorTabs() {
        // Clones video "1005" ten times. For example, n = 1 gives vid "501", title 新片1 and pv 9,
        // while n = 10 gives vid "5010" and pv 0. The first page holds ten rows, 霓虹街口 and 新片1 to
        // 新片9, so 新片10 only arrives with the next page and makes eleven.
        val like = backend.server.rows("videos").first { it.get("vid").asString == "1005" }
        (1..10).forEach { n -> backend.server.addRow("videos", like.deepCopy().apply { addProperty("vid", "50$n"); addProperty("title", "新片$n"); addProperty("pv", 10 - n) }) }
        val screen = open("1001", "江边夜色")
        val titles = { screen.adapter.data.map { it.title } }
        assertEquals(listOf("霓虹街口") + (1..9).map { "新片$it" }, titles())
        // Starts the adapter's load-more directly. The refresh tap afterwards must bring the list
        // back to the ten rows of the first page.
        screen.adapter.loadMoreModule.loadMoreToLoading()
        until("the next page") { screen.adapter.data.size == 11 }
        screen.headerView.binding.tivRefresh.tap()
        until("the first page again") { screen.adapter.data.size == 10 }

        val header = screen.headerView.binding
        // The tag tab reloads the list with that tag's videos and moves the indicator from topic
        // to tag; only the first four titles are compared.
        header.lltTag.tap()
        until("the tag's videos") { titles().take(4) == listOf("番茄炒蛋", "古镇清晨", "山间小路", "霓虹街口") }
        assertTrue(header.viewTag.isVisible && !header.viewTopic.isVisible)
        // The actor tab narrows the list to the one video with that actor.
        header.lltActor.tap()
        until("the actor's videos") { titles() == listOf("山间小路") }
        assertTrue(header.viewActor.isVisible && !header.viewTag.isVisible)
    }

    @Test
    fun theBannerAndTheIncentiveAdOpenTheirLinksAndTheAdCloses() {
        val screen = open("1002")
        // The cast exposes the banner's data and adapter.
        val banner = screen.headerView.binding.bannerView as com.zhpan.bannerview.BannerViewPager<Any>
        until("the banner") { banner.data.size == 2 }
        assertTrue(banner.isVisible)
        // Builds and binds a holder for item 1 outside the pager's own layout, then clicks it.
        // This must open the banner's link and send the server a click event carrying that ad's
        // id.
        banner.adapter.onCreateViewHolder(banner, 0).also { banner.adapter.onBindViewHolder(it, 1) }.itemView.performClick()
        until("the banner's link") { started()?.data.toString().endsWith("/ad/under2") }
        until("the banner's click") { backend.server.sentEvents.any { it.values.contains("click") && it.values.contains("U002") } }

        val guide = screen.binding.guideView.binding
        // The incentive ad and its close button appear together. Tapping the ad opens its link and
        // reports a click, and the close button hides both views.
        until("the incentive ad") { guide.ivAd.isVisible && guide.ivCloseAd.isVisible }
        guide.ivAd.tap()
        until("the ad's link") { started()?.data.toString().endsWith("/ad/lplay") }
        until("the ad's click") { backend.server.sentEvents.any { it.values.contains("click") && it.values.contains("L001") } }
        guide.ivCloseAd.tap()
        assertFalse(guide.ivAd.isVisible || guide.ivCloseAd.isVisible)
    }

    @Test
    fun aVipVideoShowsItsTrialAndItsVipButtonOpensTheVipPage() {
        // Video "1003" is a VIP video: its trial text and VIP button show, while the coin price
        // stays hidden.
        val screen = open("1003", "山间小路")
        val guide = screen.binding.guideView.binding
        until("the trial") { screen.binding.player.currentPositionWhenPlaying > 0 }
        assertEquals("可试看1分钟，开通VIP查看完整版", guide.tvFreeTime.text.toString())
        assertTrue(guide.tivVip.isVisible && !guide.tivCoinPrice.isVisible)
        // Sixty-one seconds of looper time pass the one-minute trial, after which the player's
        // position must read 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0L, screen.binding.player.currentPositionWhenPlaying)
        guide.tivVip.tap()
        assertEquals(VipActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun aCoinVideoStopsAfterItsMinuteAndBuyDialogSellsItOnlyForEnoughCoins() {
        // The user starts with 10 coins, fewer than the price of 30.
        user.addProperty("coins", 10)
        val screen = open("1002")
        val player = screen.binding.player
        until("playing") { player.currentPositionWhenPlaying > 0 }
        // A coin video that has not been bought is not resumable.
        assertFalse(player.resumable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0L, player.currentPositionWhenPlaying)
        assertTrue(screen.findViewById<View>(R.id.rlt_free_end_tip).isShown)
        val guide = screen.binding.guideView.binding
        // The coin price and the VIP price show as 30.0 and 20.0.
        assertEquals("30.0购买" to "VIP 20.0购买", guide.tivCoinPrice.textView.text.toString() to guide.tivCoinPriceVip.textView.text.toString())
        // The reset button restarts the trial; the VIP price button then leads to the VIP page.
        guide.tivReset.tap()
        until("the trial again") { player.currentPositionWhenPlaying > 0 }
        guide.tivCoinPriceVip.tap()
        assertEquals(VipActivity::class.java.name, started()!!.component!!.className)

        // With 10 of 30 coins, the buy dialog shows the recharge option and hides the pay-by-coins
        // option, and its VIP button opens VipActivity.
        screen.binding.guideView.binding.tivCoinPrice.tap()
        until("the buy dialog") { dialog(screen, "BuyDialog")?.view?.findViewById<TextView>(R.id.tv_price)?.text.toString() == "30.0" }
        assertEquals(View.VISIBLE, dialog(screen, "BuyDialog")!!.requireView().findViewById<View>(R.id.tv_recharge).visibility)
        assertEquals(View.GONE, dialog(screen, "BuyDialog")!!.requireView().findViewById<View>(R.id.tv_coin).visibility)
        val vip = dialog(screen, "BuyDialog")!!.requireView().findViewById<TextView>(R.id.tv_vip)
        assertEquals("开通VIP", vip.text.toString())
        vip.tap()
        assertEquals(VipActivity::class.java.name, started()!!.component!!.className)

        // Raising the coins to 100 makes the dialog offer pay-by-coins. Buying leaves 100 − 30 =
        // 70 coins, shows BuySuccessDialog, closes BuyDialog and makes the player resumable.
        user.addProperty("coins", 100)
        screen.binding.guideView.binding.tivCoinPrice.tap()
        until("enough coins") { dialog(screen, "BuyDialog")?.view?.findViewById<View>(R.id.tv_coin)?.visibility == View.VISIBLE }
        dialog(screen, "BuyDialog")!!.requireView().findViewById<View>(R.id.tv_coin).tap()
        until("bought") { dialog(screen, "BuySuccessDialog") != null && player.resumable }
        assertEquals(70, user.get("coins").asInt)
        assertEquals(null, dialog(screen, "BuyDialog"))
    }

    @Test
    fun aFreeVideoPlaysOnWhenThePageComesBackAndIsReleasedWithIt() {
        // Video "1001" is free, so it plays right away and is resumable.
        val player = open("1001", "江边夜色").binding.player
        until("playing") { player.currentPositionWhenPlaying > 0 }
        assertTrue(player.resumable)
        // While the screen is paused, five seconds of looper time must leave the position where it
        // was.
        controller.pause()
        val at = player.currentPositionWhenPlaying
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(at, player.currentPositionWhenPlaying)
        // After resuming, the same five seconds must add at least 5000 ms.
        controller.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(player.currentPositionWhenPlaying >= at + 5000)
        // Destroying the screen releases the player, whose position then reads 0.
        controller.pause().stop().destroy()
        assertEquals(0, player.currentPositionWhenPlaying)
    }

    @Test
    fun theIntroductionShowsTheVideosPlaysAndTags() {
        // The introduction dialog shows the play count and the duration, and its tag adapter lists
        // the video's tags in order.
        val screen = open("1002")
        screen.headerView.binding.ivIntroduction.tap()
        until("the introduction") { dialog(screen, "IntroductionDialog")?.view != null }
        val view = dialog(screen, "IntroductionDialog")!!.requireView()
        assertEquals("5101次播放 · 时长04:00", view.findViewById<TextView>(R.id.tv_describe).text.toString())
        val tags = (dialog(screen, "IntroductionDialog") as app.dialog.IntroductionDialog).flagAdapter
        assertEquals(listOf("精选", "美食"), tags.data.map { (it as com.simple.player.bean.FlagsBean).name })
    }
}
