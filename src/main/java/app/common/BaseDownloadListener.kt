/*
 * Turns FileDownloader's integer progress into floats plus a percentage for subclasses, and stubs
 * the callbacks they do not need.
 */
package app.common

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

/** A FileDownloader listener told the progress as bytes and percent; waiting, pausing and warnings need nothing. */
abstract class BaseDownloadListener : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // The multiplication is done as Long so large files do not overflow Int. For example, 512
        // of 2048 bytes gives 25, and an unknown or zero total gives 0.
        val percent = if (totalBytes > 0) (soFarBytes * 100L / totalBytes).toInt() else 0
        progress(task, soFarBytes.toFloat(), totalBytes.toFloat(), percent)
    }

    protected abstract fun progress(task: BaseDownloadTask?, soFar: Float, total: Float, percent: Int)

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

    override fun warn(task: BaseDownloadTask?) {}
}
