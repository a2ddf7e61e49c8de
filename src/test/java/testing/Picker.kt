/*
 * Lets a test answer the album picker: it checks that the activity started PictureSelectorActivity
 * and hands the chosen file straight to the picker's result listener.
 */
package testing

import android.app.Activity
import android.os.Looper
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Checks [this] opened the album picker and answers it with [file], as the picker gives its result. */
fun Activity.pick(file: File) {
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(PictureSelectorActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
    // The picker activity itself never runs. The result goes to the listener held in
    // PictureSelectionConfig, with path and realPath both set to the file's path.
    PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = file.path; realPath = file.path }))
}
