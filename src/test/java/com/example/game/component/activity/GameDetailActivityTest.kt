/*
 * Opens the game detail screen for game 101 through ARouter against the backend and checks buying
 * and downloading. Before the user has coins, a confirm dialog appears and nothing is bought. With
 * 50 coins the price of 30 is paid, the APK is downloaded and the installer starts, and a
 * re-created screen starts nothing by itself. A second test covers an empty cover list. A third
 * keeps OkDownload's only slot busy with a socket that never answers, so the game's task stays
 * pending while back is pressed, and back must ask before the screen closes.
 */
package com.example.game.component.activity

import testing.openedController
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertNull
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import com.blankj.utilcode.util.PathUtils
import session.UserSession
import testing.Backend
import backend.rows
import java.time.Duration
import com.live.lib.base.http.ParamUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class GameDetailActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * This local variant asserts at the 10 s deadline, so a timeout fails here rather than at a
     * later, less clear check.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun open(): ActivityController<GameDetailActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The storage permission and StatFs figures for the download path are set up before the
        // screen opens, so the screen finds write permission and reported space.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowStatFs.registerStats(PathUtils.getExternalAppDownloadPath(), 100, 100, 100)
        ARouter.getInstance().build("/game/detail").withString("gid", "101").navigation(app)
        return openedController(GameDetailActivity::class.java)
    }

    private fun dialog(screen: GameDetailActivity) = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()

    @Test
    fun theGameIsShownBoughtWithDiamondsAndDownloadedAndARotationInstallsNothingUnasked() {
        val user = backend.server.user("phone", "13800000021")
        UserSession.token = user.get("token").asString
        val controller = open()
        val screen = controller.get()
        val title = screen.findViewById<TextView>(R.id.tv_title2)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("星际远征", title.text.toString())
        assertEquals("角色扮演", screen.findViewById<TextView>(R.id.tv_tag).text.toString())
        assertEquals("12万人浏览", screen.findViewById<TextView>(R.id.tv_amount).text.toString())
        val buy = screen.findViewById<TextImageView>(R.id.tiv_recharge)
        buy.performClick()
        idleUntil { dialog(screen) != null }
        // The dialog showed while the user's games stayed absent or empty, so this first click
        // bought nothing.
        assertTrue(user.get("games") == null || user.getAsJsonArray("games").isEmpty)

        dialog(screen)!!.dismiss()
        // 50 coins cover the price of 30 shown on the buy button; after the purchase 50 − 30 = 20
        // are left.
        user.addProperty("coins", 50)
        val status = screen.findViewById<TextView>(R.id.tv_status)
        // Moving the clock a second runs delayed main-thread work left over from the dismissed
        // dialog before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        buy.performClick()
        idleUntil { status.text.toString() == "已下载" }
        // The installer start is an ACTION_VIEW with the Android package archive MIME type.
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(20, user.get("coins").asInt)
        assertEquals("made-up game apk 101", java.io.File(PathUtils.getExternalAppDownloadPath(), "game101.apk").readText())

        // The re-created screen gets the kept APK answer again: it downloads and installs nothing unasked.
        controller.recreate()
        // The fixed sleep gives background work time to answer before the looper is idled once.
        // There is no condition to wait on, because nothing is expected to happen.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Empty status text and no new started activity mean the re-created screen neither
        // downloaded nor installed anything.
        assertEquals("", controller.get().findViewById<TextView>(R.id.tv_status).text.toString())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aGameWithAnEmptyCoverListStillShowsItsDetails() {
        // Edits the backend's row itself, so the detail answer for game 101 carries an empty
        // cover_image.
        backend.server.rows("games").first { it.get("game_id").asString == "101" }.addProperty("cover_image", "")
        val screen = open().get()
        val title = screen.findViewById<TextView>(R.id.tv_title2)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("立即购买(30钻石)", screen.findViewById<TextImageView>(R.id.tiv_recharge).textView.text.toString())
    }

    @Test
    fun backWhileTheGamesDownloadWaitsAsksFirst() {
        val user = backend.server.user("phone", "13800000022")
        UserSession.token = user.get("token").asString
        user.addProperty("coins", 50)
        // ServerSocket(0) binds a free port. Accepted sockets are held open and never answered, so
        // a download from this port stays running.
        val silent = ServerSocket(0)
        val held = mutableListOf<Socket>()
        // When close() makes accept throw, runCatching ends the loop, which lets join return
        // during cleanup.
        val accepting = thread(isDaemon = true) { runCatching { while (true) held.add(silent.accept()) } }
        // With one parallel download allowed, the blocker fills the only slot and the game's task
        // has to wait as PENDING.
        DownloadDispatcher.setMaxParallelRunningCount(1)
        val screen = open().get()
        val dir = PathUtils.getExternalAppDownloadPath()
        val blocker = DownloadTask.Builder("http://127.0.0.1:${silent.localPort}/slow.apk", File(dir, "slow.apk")).build()
        try {
            blocker.enqueue(object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {}
                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {}
            })
            idleUntil { StatusUtil.getStatus(blocker) == StatusUtil.Status.RUNNING }
            idleUntil { screen.findViewById<TextView>(R.id.tv_title2).text.isNotEmpty() }
            screen.findViewById<TextImageView>(R.id.tiv_recharge).performClick()
            // Built from the file as TaskAssist builds it: OkDownload keys a task by url + uri + filename.
            val game = DownloadTask.Builder(ParamUtils.domain + "download/game101.apk", File(dir, "game101.apk")).build()
            idleUntil { StatusUtil.getStatus(game) == StatusUtil.Status.PENDING }
            // Back with a pending download must show the confirm dialog and leave the screen open.
            screen.onBackPressed()
            idleUntil { dialog(screen) != null }
            assertEquals("当前存在下载任务，确定停止下载退出吗？", dialog(screen)!!.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
            assertTrue(!screen.isFinishing)
            dialog(screen)!!.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
            assertTrue(screen.isFinishing)
        } finally {
            // Cleanup goes in this order: cancel the blocker, close the server so that the accept
            // thread ends, join that thread, close the held sockets, then restore the parallel
            // count of 5 for later tests.
            blocker.cancel()
            silent.close()
            accepting.join()
            held.forEach { it.close() }
            DownloadDispatcher.setMaxParallelRunningCount(5)
        }
    }
}
