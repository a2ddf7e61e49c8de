/*
 * Reads OkDownload's status for a task, falling back to UNKNOWN when there is none.
 */
package download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil

object DownloadStatusHelper {
    /** A download never started has no task: its status is UNKNOWN. */
    fun getStatus(task: DownloadTask?): StatusUtil.Status = task?.let { StatusUtil.getStatus(it) } ?: StatusUtil.Status.UNKNOWN
}
