/*
 * Tests the player screen's trial and unlock rules against the backend, using Robolectric's clock.
 * Videos 1002 and 1003 play a trial, and player.locked is true once it ends. Time is pushed with
 * idleFor, so the 30-second trial passes without real waiting. The guide view's buttons buy with
 * coins, reset the trial after an ad, or go to VIP, and pastDebounce precedes each tap so the
 * click guard does not swallow it. start returns the controller for tests that drive pause and
 * resume.
 */
package com.simple.player.component.activity

import testing.openedController
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.R
import com.simple.player.view.PlayerGuideView222
import com.simple.player.view.SimplePlayerView222
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import backend.BackendServer
import testing.awaitThat
import testing.lastToast
import testing.pastDebounce
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SimplePlayActivity222Test {
    @get:Rule
    val backend = Backend()

    private val user by lazy { backend.server.user("phone", "13800000027").also { UserSession.token = it.get("token").asString } }

    private fun start(vid: String): ActivityController<SimplePlayActivity222> {
        user
        val app = RuntimeEnvironment.getApplication()
        // tId is passed empty, and only vid chooses the video.
        ARouter.getInstance().build("/player/simple222").withString("vid", vid).withString("tId", "").navigation(app)
        return openedController(SimplePlayActivity222::class.java)
    }

    private fun open(vid: String) = start(vid).get()

    private fun SimplePlayActivity222.player() = findViewById<SimplePlayerView222>(R.id.player)
    private fun SimplePlayActivity222.guide() = findViewById<PlayerGuideView222>(R.id.view_pgv)
    private fun SimplePlayActivity222.prompt() = supportFragmentManager.findFragmentByTag("PromptDialogFragment") as DialogFragment?

    @Test
    fun aDiamondVideoPlaysItsTrialThenBuysOnlyWithEnoughDiamonds() {
        // Ten coins is below the price of 30 shown on the button, so the first buy must open the
        // prompt dialog and leave the coins untouched.
        user.addProperty("coins", 10)
        val screen = open("1002")
        val player = screen.player()
        awaitThat { player.currentPositionWhenPlaying > 0 }
        assertEquals("30购买", screen.guide().binding.tivCoinPrice.textView.text.toString())
        // Advancing the clock 31 seconds passes the trial's end, after which the player locks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(player.locked)

        pastDebounce()
        screen.guide().binding.tivCoinPrice.performClick()
        awaitThat { screen.prompt() }
        assertEquals(10, user.get("coins").asInt)
        screen.prompt()!!.dismiss()

        user.addProperty("coins", 100)
        pastDebounce()
        screen.guide().binding.tivCoinPrice.performClick()
        awaitThat { lastToast() == "购买成功！" }
        // With 100 coins the buy succeeds at the price of 30, so 100 minus 30 leaves 70; the
        // player then unlocks with full access and hides the buy button.
        assertEquals(70, user.get("coins").asInt)
        assertFalse(player.locked)
        assertTrue(player.hasFullAccess())
        assertFalse(screen.guide().binding.tivCoinPrice.isShown)
    }

    @Test
    fun aTrialThatMayNotBeResumedStaysPausedWhenTheScreenComesBack() {
        val controller = start("1002")
        val player = controller.get().player()
        awaitThat { player.currentPositionWhenPlaying > 0 }
        // Pausing and resuming must not restart this trial: the position stays fixed through five
        // more seconds.
        controller.pause().resume()
        val stopped = player.currentPositionWhenPlaying
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(stopped, player.currentPositionWhenPlaying)
    }

    @Test
    fun theVideoLoadsWhenTheVipRefreshFails() {
        // Every vipInfo call fails with a 500 error, yet the video must still start.
        backend.server.on("api/video/vipInfo") { _, _ -> throw BackendServer.ApiError(500, "服务繁忙") }
        val player = open("1002").player()
        awaitThat { player.currentPositionWhenPlaying > 0 }
    }

    @Test
    fun aVipVideoStaysLockedAfterItsTrialUntilAnAdIsWatchedOrTheUserTurnsVip() {
        val controller = start("1003")
        val screen = controller.get()
        val player = screen.player()
        val guide = screen.guide().binding
        // A VIP video shows an ad image and the VIP button during playback; the close button hides
        // both the ad and itself.
        awaitThat { player.currentPositionWhenPlaying > 0 && guide.ivAd.isShown }
        assertTrue(guide.tivVip.isShown)
        pastDebounce()
        guide.ivCloseAd.performClick()
        assertFalse(guide.ivAd.isShown)
        assertFalse(guide.ivCloseAd.isShown)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(player.locked)
        val stopped = player.currentPositionWhenPlaying
        // Once locked, a pause and resume leaves the position where it stopped.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(stopped, player.currentPositionWhenPlaying)

        pastDebounce()
        // The reset button unlocks the player and starts the trial again, so the position must
        // land within its first 30 seconds, 1 to 29999 ms.
        guide.tivReset.performClick()
        assertFalse(player.locked)
        awaitThat { player.currentPositionWhenPlaying in 1..29_999 }

        pastDebounce()
        guide.tivVip.performClick()
        // Tapping VIP marks the screen for refresh. The user is then made VIP on the backend, and
        // the next resume reloads, sets UserSession.isVip and clears needsRefresh, which hides the
        // VIP button.
        assertTrue(screen.needsRefresh)
        user.addProperty("isVip", true)
        controller.pause().resume()
        awaitThat { UserSession.isVip }
        assertFalse(screen.needsRefresh)
        awaitThat { !guide.tivVip.isShown }
        // Forty more seconds, past the trial length, must leave the player unlocked for a VIP
        // user.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertFalse(player.locked)
    }
}
