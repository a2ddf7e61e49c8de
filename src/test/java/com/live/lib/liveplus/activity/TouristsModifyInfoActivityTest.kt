/*
 * Walks once through the profile editor. Storage permissions are granted and the user's old name
 * loads into et_name. Picking a missing file gives the upload-failed toast. Picking a real file
 * uploads its bytes to /cos/avatar on the server, and the new avatar URL reaches both the view
 * model and the user record. A new nickname is then saved by the title bar's right button, which
 * also finishes the screen.
 */
package com.live.lib.liveplus.activity

import testing.opened
import android.Manifest
import android.widget.EditText
import backend.file
import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.liveplus.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import testing.pick
import testing.tap
import testing.until
import testing.awaitThat
import testing.lastToast

@RunWith(RobolectricTestRunner::class)
class TouristsModifyInfoActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * TemporaryFolder gives each run its own directory for the picked files and removes it
     * afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theProfileLoadsAFailedUploadIsToldThePickedAvatarIsUploadedSavedAndShownAndTheNicknameSaved() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val user = backend.server.user("phone", "13800000073").apply { addProperty("name", "旧名字") }
        UserSession.token = user.get("token").asString
        ARouter.getInstance().build("/tourists/modify_info").navigation(app)
        val screen = opened(TouristsModifyInfoActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.et_name)
        until { name.text.toString() == "旧名字" }
        assertEquals("旧名字", name.text.toString())

        screen.tap(R.id.civ_avatar)
        // gone.png is never created, so uploading that path fails.
        screen.pick(java.io.File(folder.root, "gone.png"))
        until { lastToast() == "头像上传失败" }
        assertEquals("头像上传失败", lastToast())
        Thread.sleep(900) // the album picker opens once in 800 ms

        val picture = folder.newFile("live.png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        screen.tap(R.id.civ_avatar)
        screen.pick(picture)
        // The server file appears only after the upload completes, so the wait polls for it before
        // comparing bytes.
        until { backend.server.file("/cos/avatar/live.png") != null }
        assertArrayEquals(byteArrayOf(4, 5, 6), backend.server.file("/cos/avatar/live.png"))
        // The view model's avatar must end with the uploaded path, and it must equal the URL the
        // server stored on the user.
        val shown = awaitThat { screen.viewModel!!.userInfoLive.value?.avatar?.takeIf { it.endsWith("/cos/avatar/live.png") } }
        assertEquals(shown, user.get("avatar").asString)

        name.setText("新昵称")
        // initTitleBar returns the title bar, and its right button saves the name and finishes the
        // screen.
        screen.initTitleBar(screen.binding)!!.binding.tvRight.performClick()
        assertTrue(screen.isFinishing)
        until { user.get("name").asString == "新昵称" }
        assertEquals("新昵称", user.get("name").asString)
    }
}
