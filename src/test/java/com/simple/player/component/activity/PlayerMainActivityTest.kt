/*
 * Drives the main activity against the test backend to check what it does on start. This covers
 * the billboard and splash ad dialogs, the version check, loading the user and renewing or
 * dropping tokens, and the exit prompt. Each test builds a resumed activity through setup, then
 * waits for background results with awaitThat or by idling the main looper. UserSession is static
 * state shared by every test, so each test sets the token, refresh token and user info it relies
 * on before opening.
 */
package com.simple.player.component.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.BillboardDialog
import app.dialog.SplashAdDialog
import backend.addRow
import backend.rows
import backend.sentEvents
import com.simple.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession
import testing.Backend
import testing.await
import testing.awaitThat

@RunWith(RobolectricTestRunner::class)
class PlayerMainActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * Creates, starts and resumes a new activity and returns the controller, so tests can recreate
     * or destroy it.
     */
    private fun open() = Robolectric.buildActivity(PlayerMainActivity::class.java).setup()

    /**
     * ShadowDialog keeps every dialog ever shown, so only AlertDialogs still showing are counted.
     */
    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    @Test
    fun theBillboardThenTheSplashAdsOneAfterAnotherATapSendsTheClickAndOpensTheLinkAndARotationKeepsThem() {
        // A second ad row is cloned from the first with its own code and link, so two splash ads
        // exist and the click on the second can be told apart by its code and link.
        backend.server.addRow("ads", backend.server.rows("ads")[0].deepCopy().apply {
            addProperty("adertisingCode", "P002"); addProperty("jumpLink", "http://127.0.0.1/ad/popup2")
        })
        val controller = open()
        val screen = controller.get()
        val fragments = screen.supportFragmentManager
        val billboard = awaitThat { fragments.findFragmentByTag("BillboardDialog") as BillboardDialog? }
        assertEquals("欢迎来到本站，请遵守社区规范。", billboard.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        // The first splash ad follows the billboard; closing it must bring up a different
        // SplashAdDialog instance, which is why the next wait skips the one already seen.
        val first = awaitThat { fragments.findFragmentByTag("SplashAdDialog") as SplashAdDialog? }
        first.binding.ivClose.performClick()
        val second = awaitThat { (fragments.findFragmentByTag("SplashAdDialog") as SplashAdDialog?)?.takeIf { it !== first } }
        // Tapping the card, not the close button, sends the click event and starts a view intent
        // for the ad's link.
        second.binding.cv.performClick()
        val event = awaitThat { backend.server.sentEvents.firstOrNull() }
        // The event's fields are read in a fixed order; the expected code is the one given to the
        // copied row, which ties the click to the second ad.
        assertEquals(listOf("click", "2", "AD_POPUP", "P002"), listOf("event", "businessType", "yieldId", "toponYieldId").map { event[it] })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1/ad/popup2", opened.dataString)

        // After recreate the billboard is looked up at once, without waiting, so it must already
        // be on the new activity's fragment manager with its text intact.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("BillboardDialog") as BillboardDialog
        assertEquals("欢迎来到本站，请遵守社区规范。", again.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun onlyANewerLastVersionAsksToUpdate() {
        // With the stock appVersion row the check finishes without an alert; idling afterwards
        // lets any dialog the result would post show before the assertion.
        await(open().get().videoViewModel.lastVersion)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alerts().isEmpty())
        // Setting the row to versionCode 2 and name 1.1.0 makes the next activity show the update
        // dialog with that name in its title; the first run showed none, so the dialog depends on
        // this change.
        backend.server.rows("appVersion")[0].apply { addProperty("versionCode", "2"); addProperty("versionName", "1.1.0") }
        open()
        val dialog = awaitThat { alerts().firstOrNull() }
        assertEquals("发现新版本 1.1.0", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("http://localhost/app.apk", awaitThat { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.dataString)
    }

    @Test
    fun withATokenTheUserIsLoadedAndTheTokenRefreshed() {
        // The session starts with the user's token and refresh token r1; the activity loads the
        // user and then swaps both tokens for new ones, so the wait is on the refresh token
        // leaving r1.
        val user = backend.server.user("phone", "13800000021").apply { addProperty("refreshToken", "r1") }
        UserSession.token = user.get("token").asString
        UserSession.refreshToken = "r1"
        UserSession.userInfo = null
        open()
        assertEquals("用户" + user.get("uid").asString, awaitThat { UserSession.userInfo }.userName)
        awaitThat { UserSession.refreshToken != "r1" }
        assertEquals(user.get("token").asString, UserSession.token)
        assertEquals(user.get("refreshToken").asString, UserSession.refreshToken)
    }

    @Test
    fun anExpiredTokenIsRenewedByTheRefreshTokenAndTheUserLoadsWithTheNewOne() {
        val user = backend.server.user("phone", "13800000022").apply { addProperty("refreshToken", "r2") }
        // An unknown token with a valid refresh token fails first, then the refresh yields a new
        // pair and the user loads with it; both session tokens must then match what the backend
        // holds.
        UserSession.token = "expired"
        UserSession.refreshToken = "r2"
        UserSession.userInfo = null
        open()
        assertEquals(user.get("uid").asLong, awaitThat { UserSession.userInfo }.userId)
        assertEquals(listOf(user.get("token").asString, user.get("refreshToken").asString), listOf(UserSession.token, UserSession.refreshToken))
    }

    @Test
    fun anExpiredTokenIsDroppedAndNoUserIsLoadedWithoutOne() {
        // With no token given here, no user info may appear; the sleep between two looper idles
        // lets any background request finish and post its result before the check.
        UserSession.userInfo = null
        open()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserSession.userInfo)
        // When neither token is known to the backend, both are cleared to empty strings.
        UserSession.token = "stale"
        UserSession.refreshToken = "stale"
        open()
        awaitThat { UserSession.token.isEmpty() }
        assertEquals("", UserSession.refreshToken)
    }

    @Test
    fun backAsksBeforeLeavingAndTheObserversGoWithTheScreen() {
        val controller = open()
        val screen = controller.get()
        // Back only shows the confirmation; the activity must not finish until the positive button
        // is pressed.
        screen.onBackPressed()
        val dialog = alerts().single { it.findViewById<TextView>(android.R.id.message)?.text == "确定要退出吗？" }
        assertFalse(screen.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        controller.destroy()
        val vm = screen.videoViewModel
        // None of these LiveData may still have observers once the activity is destroyed.
        assertFalse(listOf(vm.billboard, vm.complexToken, vm.userInfo, vm.splashAdList, vm.flag, vm.lastVersion).any { it.hasObservers() })
    }
}
