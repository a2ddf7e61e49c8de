/*
 * A suspend block that renders the view to a bitmap and saves it to the album as PNG. The
 * companion's handlers toast on success, and on failure log the error and toast.
 */
package app.scan

import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/** Saves a picture of [view] to the album; [saved] and [failed] tell the user how it went. */
class SaveViewPicture(private val view: View) : suspend () -> Any? {
    /**
     * A null from save2Album becomes an exception, so the failure handler runs.
     */
    override suspend fun invoke(): Any? = ImageUtils.save2Album(ImageUtils.view2Bitmap(view), Bitmap.CompressFormat.PNG)
        ?: throw IllegalStateException("save failed")

    companion object {
        @JvmField
        val saved: suspend (Any?) -> Unit = { ToastUtils.showShort("保存成功") }

        @JvmField
        val failed: suspend (Throwable) -> Unit = { LogUtils.e(it); ToastUtils.showShort("保存失败") }
    }
}
