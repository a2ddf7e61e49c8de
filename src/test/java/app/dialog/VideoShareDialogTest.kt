/*
 * Drives the video share and introduction dialogs on the player screen against the Backend rule's
 * server, which records rows and sent events. Each test logs a user in, opens video 1002 and waits
 * for it to load. It then clicks through the dialogs and checks the server, toasts, clipboard,
 * album or next started activity.
 */
package app.dialog

import testing.opened
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import backend.rows
import backend.sentEvents
import com.alibaba.android.arouter.launcher.ARouter
import com.live.lib.base.http.ParamUtils
import com.simple.player.R
import com.simple.player.component.activity.SimplePlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import testing.Backend
import testing.awaitThat
import testing.lastToast
import testing.pastDebounce

@RunWith(RobolectricTestRunner::class)
class VideoShareDialogTest {
    @get:Rule
    val backend = Backend()

    private fun open(): SimplePlayActivity {
        // The token from the server's user record makes later requests run as that user.
        UserSession.token = backend.server.user("phone", "13800000037").get("token").asString
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/player/simple").withString("vid", "1002").navigation(app)
        val screen = opened(SimplePlayActivity::class.java)
        // Waits until the screen has loaded its video, so the header taps below have data.
        awaitThat { screen.video }
        return screen
    }

    @Test
    fun sharingShowsTheLinksQrCopiesItAndCountsTheShare() {
        val screen = open()
        // Moves past the click debounce so the tap below is not dropped.
        pastDebounce()
        screen.headerView.binding.tivShare.performClick()
        // Waits until the dialog is added and has its view, since its binding is read right after.
        val dialog = awaitThat { (screen.supportFragmentManager.fragments.firstOrNull { it is VideoShareDialog } as VideoShareDialog?)?.takeIf { it.view != null } }
        val link = ParamUtils.domain + "h5/guide"
        assertEquals(link, dialog.binding.tvUrl.text.toString())
        assertEquals("番茄炒蛋", dialog.binding.tvName.text.toString())
        awaitThat { dialog.binding.ivQr.drawable }
        // Waits until isBlocked has a value before the server's share count is read.
        awaitThat { dialog.videoVM.isBlocked.value }
        // One share of video 1002 is recorded on the server row.
        assertEquals(1, backend.server.rows("videos").first { it.get("vid").asString == "1002" }.get("shares").asInt)
        awaitThat { backend.server.sentEvents.any { it.values.contains("share") && it.values.contains("1002") } }

        pastDebounce()
        dialog.binding.tvCopyUrl.performClick()
        assertEquals("已复制", lastToast())
        val clip = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold the same link the dialog shows.
        assertEquals(link, clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun savingThePictureAfterTheStoragePermissionPutsItInTheAlbum() {
        val album = testing.Album.install()
        val screen = open()
        // Granted before the tap, so saving runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pastDebounce()
        screen.headerView.binding.tivShare.performClick()
        val dialog = awaitThat { (screen.supportFragmentManager.fragments.firstOrNull { it is VideoShareDialog } as VideoShareDialog?)?.takeIf { it.view != null } }
        pastDebounce()
        dialog.binding.tvSavePic.performClick()
        // Waits for a toast that begins with the save prefix, so earlier toasts are skipped.
        assertEquals("保存成功", awaitThat { lastToast()?.takeIf { it.startsWith("保存") } })
        // IS_PENDING 0 means the album row was published, not left pending.
        assertEquals(0, album.rows.single().getAsInteger(android.provider.MediaStore.MediaColumns.IS_PENDING))
        // Bytes must have been written to the first image row's file.
        assertTrue(album.file(android.net.Uri.parse("content://media/external/images/media/1")).length() > 0)
    }

    @Test
    fun anIntroductionChipOpensTheFilterResultsOfItsTag() {
        val screen = open()
        pastDebounce()
        screen.headerView.binding.ivIntroduction.performClick()
        val dialog = awaitThat { (screen.supportFragmentManager.findFragmentByTag("IntroductionDialog") as IntroductionDialog?)?.takeIf { it.view != null } }
        val chips = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_tag)
        // Lets the chip list load and lay out before its view holders are read.
        shadowOf(Looper.getMainLooper()).idle()
        pastDebounce()
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.simple.player.component.activity.MoreActivity", next.component!!.className)
        assertEquals("美食", next.getStringExtra("tagName"))
        assertEquals("筛选结果", next.getStringExtra("title"))
        assertEquals(2, next.getIntExtra("type", 0))
        assertNotNull(next.getStringExtra("id"))
    }
}
