/*
 * Tests the QR scan screen by feeding it real QR code pictures from the album instead of the
 * camera. qr encodes text into a PNG in a temporary file, and scanFromAlbum opens the album from
 * the title bar and picks that file. A scanned URL starts a view intent and leaves the screen
 * open. A known card code signs in and finishes the screen, and an unknown card gets a toast.
 */
package com.simple.player.component.activity

import testing.opened
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.king.zxing.util.CodeUtils
import com.simple.player.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import session.UserSession
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Backend
import testing.lastToast
import testing.pick
import testing.until
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanActivityTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): QrScanActivity {
        ARouter.getInstance().build("/player/qr_scan").navigation(app)
        return opened(QrScanActivity::class.java)
    }

    /** A picture of the QR code of [text]. */
    private fun qr(text: String): File = folder.newFile().apply {
        // The code is drawn at 300 pixels and saved as lossless PNG, so the scan reads back the
        // same text.
        outputStream().use { CodeUtils.createQRCode(text, 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks [picture] from the album through the title bar's album button (past the picker's own 800 ms guard). */
    private fun QrScanActivity.scanFromAlbum(picture: File) {
        testing.pastDebounce()
        // The extra 300 ms on top of pastDebounce covers the album button's longer guard, which a
        // second scan in the same test would otherwise hit.
        Thread.sleep(300)
        findViewById<com.live.lib.base.view.LiveTitleBar>(R.id.title_bar).binding.tvRight.performClick()
        pick(picture)
        // Idling lets the decoded result be handled before the test checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScannedUrlOpensAndACardLogsIn() {
        val screen = open()
        screen.scanFromAlbum(qr("https://example.org/page"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/page", opened.dataString)
        // A URL only opens the browser; the screen stays open for the next scan in this test.
        assertFalse(screen.isFinishing)

        screen.scanFromAlbum(qr("CARD-1001"))
        until { screen.isFinishing }
        assertEquals("登录成功！", lastToast())
        val card = backend.server.user("card", "CARD-1001")
        // Card login fills the session with the card user's token, uid and name.
        assertEquals(listOf(card.get("token").asString, card.get("uid").asLong, "卡用户一"), listOf(UserSession.token, UserSession.userId, UserSession.name))
    }

    @Test
    fun anUnknownCardIsRefusedAndTheFlashlightTurnsOn() {
        val screen = open()
        screen.scanFromAlbum(qr("CARD-9999"))
        until { lastToast() == "无效的卡" }
        assertEquals("无效的卡", lastToast())
        assertFalse(screen.isFinishing)
        val flashlight = screen.findViewById<ImageView>(R.id.ivFlashlight)
        testing.pastDebounce()
        flashlight.performClick()
        // The flashlight button still toggles its selected state after a refused card.
        assertTrue(flashlight.isSelected)
    }
}
