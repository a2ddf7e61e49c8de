/*
 * Carries a download outcome as a Runnable, so it can be posted to the thread the target expects.
 */
package app.download

import app.dialog.DownloadTarget
import com.liulishuo.filedownloader.BaseDownloadTask

/** A finished download (the file [fileName]) or a failed one (with [error]), handed to [target] when run. */
class DownloadEvent private constructor(
    private val target: DownloadTarget,
    private val task: BaseDownloadTask?,
    private val fileName: String,
    private val error: Throwable?,
    private val isShare: Boolean
) : Runnable {
    constructor(task: BaseDownloadTask?, fileName: String, target: DownloadTarget, isShare: Boolean) :
        this(target, task, fileName, null, isShare)

    constructor(target: DownloadTarget, e: Throwable, task: BaseDownloadTask?, isShare: Boolean) :
        this(target, task, "", e, isShare)

    /**
     * A null error selects completion. The error constructor leaves fileName empty.
     */
    override fun run() {
        if (error == null) target.onDownloadCompleted(task, fileName, isShare)
        else target.onDownloadError(task, error, isShare)
    }
}
