/*
 * Receives download completion, failure and percentage progress. isShare comes back exactly as the
 * caller gave it, so one target can tell the two kinds of download apart.
 */
package app.dialog

import com.liulishuo.filedownloader.BaseDownloadTask

/** Where a download's outcome is shown; called on the main thread. */
interface DownloadTarget {
    fun onDownloadCompleted(task: BaseDownloadTask?, fileName: String, isShare: Boolean)
    fun onDownloadError(task: BaseDownloadTask?, e: Throwable, isShare: Boolean)
    fun onDownloadProgress(percent: Int)
}
