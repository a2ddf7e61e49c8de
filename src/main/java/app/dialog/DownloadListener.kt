/*
 * Turns download task callbacks into UI events. Each completion, error or progress callback wraps
 * the target, and where it applies the file name and the share flag, in an event object. That
 * object is handed to ThreadUtils.runOnUiThread, so the event runs on the main thread.
 */
package app.dialog

import app.common.BaseDownloadListener
import app.download.DownloadEvent
import app.progress.ProgressEvent
import com.blankj.utilcode.util.ThreadUtils
import com.liulishuo.filedownloader.BaseDownloadTask

class DownloadListener(
    val target: DownloadTarget,
    val fileName: String,
    val isShare: Boolean
) : BaseDownloadListener() {

    override fun completed(task: BaseDownloadTask?) {
        ThreadUtils.runOnUiThread(DownloadEvent(task, fileName,target, isShare))
    }

    override fun error(task: BaseDownloadTask?, e: Throwable) {
        ThreadUtils.runOnUiThread(DownloadEvent(target, e, task, isShare))
    }

    /**
     * Only percent reaches the event; soFar and total are dropped.
     */
    override fun progress(task: BaseDownloadTask?, soFar: Float, total: Float, percent: Int) {
        ThreadUtils.runOnUiThread(ProgressEvent(target, percent))
    }
}
