package com.example.game.component.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.game.R
import com.live.lib.base.view.TextImageView
import dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import com.blankj.utilcode.util.PathUtils
import session.UserSession
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameDetailActivityTest {
    @get:Rule
    val backend = Backend()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun open(): GameDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats(PathUtils.getExternalAppDownloadPath(), 100, 100, 100)
        ARouter.getInstance().build("/game/detail").withString("gid", "101").navigation(app)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun dialog(screen: GameDetailActivity) = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()

    @Test
    fun theGameIsShownBoughtWithDiamondsAndDownloaded() {
        val user = backend.server.user("phone", "13800000021")
        UserSession.token = user.get("token").asString
        val screen = open()
        val title = screen.findViewById<TextView>(R.id.tv_title2)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("星际远征", title.text.toString())
        assertEquals("角色扮演", screen.findViewById<TextView>(R.id.tv_tag).text.toString())
        assertEquals("12万人浏览", screen.findViewById<TextView>(R.id.tv_amount).text.toString())
        val buy = screen.findViewById<TextImageView>(R.id.tiv_recharge)
        buy.performClick()
        idleUntil { dialog(screen) != null }
        assertTrue(user.get("games") == null || user.getAsJsonArray("games").isEmpty)

        dialog(screen)!!.dismiss()
        user.addProperty("coins", 50)
        val status = screen.findViewById<TextView>(R.id.tv_status)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buy.performClick()
        idleUntil { status.text.toString() == "已下载" }
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(20, user.get("coins").asInt)
        assertEquals("made-up game apk 101", java.io.File(PathUtils.getExternalAppDownloadPath(), "game101.apk").readText())
    }
}
