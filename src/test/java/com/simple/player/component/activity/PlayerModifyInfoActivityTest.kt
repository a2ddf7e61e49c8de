/*
 * Tests the profile edit screen reached by its route. Saving uploads a picked avatar along with
 * the nickname, an empty nickname is refused, and the exit button signs out. open signs in a
 * backend user by copying its token into UserSession before navigating, so the screen loads as
 * that user. TemporaryFolder supplies a real file to pick as the avatar.
 */
package com.simple.player.component.activity

import testing.opened
import android.Manifest
import android.os.Looper
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.simple.player.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import backend.file
import backend.signsIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import testing.pick
import testing.tap
import testing.until

@RunWith(RobolectricTestRunner::class)
class PlayerModifyInfoActivityTest {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()

    private fun open(phone: String): PlayerModifyInfoActivity {
        UserSession.token = backend.server.user("phone", phone).get("token").asString
        ARouter.getInstance().build("/player/modify_info").navigation(app)
        return opened(PlayerModifyInfoActivity::class.java)
    }

    @Test
    fun aPickedAvatarIsUploadedAndSavedWithTheNickname() {
        // Picking the avatar needs these storage permissions, so they are granted before the
        // screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open("13800000071")
        val uid = backend.server.user("phone", "13800000071").get("uid").asString
        val picture = folder.newFile("face.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.tap(R.id.civ_avatar)
        // pick answers the pending picker with the file, and the screen keeps its path as
        // avatarPath.
        screen.pick(picture)
        assertEquals(picture.path, screen.avatarPath)
        screen.findViewById<EditText>(R.id.et_name).setText("新名字")
        // initTitleBar returns the bar whose right-hand text is the save action.
        screen.initTitleBar(screen.binding)!!.binding.tvRight.performClick()
        until { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The file's three bytes must reach the backend under the user's avatar folder with the
        // original file name, and the saved avatar URL must end with that same path.
        assertArrayEquals(byteArrayOf(1, 2, 3), backend.server.file("/cos/avatar/$uid/face.png"))
        val user = backend.server.user("phone", "13800000071")
        assertEquals("新名字", user.get("name").asString)
        assertTrue(user.get("avatar").asString.endsWith("/cos/avatar/$uid/face.png"))
        assertEquals("新名字", UserSession.userInfo!!.userName)
    }

    @Test
    fun anEmptyNicknameIsRefusedAndExitSignsOut() {
        val screen = open("13800000072")
        screen.findViewById<EditText>(R.id.et_name).setText("")
        screen.initTitleBar(screen.binding)!!.binding.tvRight.performClick()
        // The refusal arrives as a toast; until idles until it appears, and the assertion then
        // checks it.
        until { testing.lastToast() == "\u8bf7\u8f93\u5165\u6635\u79f0\uff01" }
        assertEquals("\u8bf7\u8f93\u5165\u6635\u79f0\uff01", testing.lastToast())
        // The token is kept before exit so the backend can later be asked whether it still signs
        // in.
        val token = UserSession.token
        screen.tap(R.id.tv_exit)
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(app).nextStartedActivity
        assertEquals(true, login.getBooleanExtra("exit", false))
        // The started intent carries exit=true; building the login activity from it lets it act on
        // that extra, and the wait then needs both the edit screen finishing and the saved token
        // no longer signing in.
        Robolectric.buildActivity(PlayerPasswordLoginActivity::class.java, login).setup()
        until { screen.isFinishing && !backend.server.signsIn(token) }
        assertTrue(screen.isFinishing)
        assertFalse(backend.server.signsIn(token))
    }
}
