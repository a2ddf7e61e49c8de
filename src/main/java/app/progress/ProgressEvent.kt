/*
 * Packs a percent with its target, so the update can be queued wherever a Runnable is taken and
 * delivered later, with the percent fixed at construction.
 */
package app.progress

import app.dialog.DownloadTarget

/** A download's percent, handed to [target] when run. */
class ProgressEvent(private val target: DownloadTarget, private val percent: Int) : Runnable {
    override fun run() = target.onDownloadProgress(percent)
}
