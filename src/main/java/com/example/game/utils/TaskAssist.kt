/*
 * Keeps one OkDownload task per APK URL in a map shared by the list binding and the download
 * button. addTasks creates or reuses tasks and copies their status and percentage into the list
 * items. handleDownload stops a queued or running task, installs a finished file, or otherwise
 * enqueues the task. Both paths key on the URL, so a list item and a GameApk with the same URL
 * share one task.
 */
package com.example.game.utils

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.download.ui.GameApkDownloadListener
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.live.lib.base.model.GameApk
import com.simple.gallery.bean.ListInfo
import java.io.File

/**
 * The screen's downloads, one OkDownload task per URL into the app's download folder. The tasks
 * still running stop when the screen is left for good.
 */
class TaskAssist : DefaultLifecycleObserver {
    val tasks = HashMap<String, DownloadTask>()

    fun createTask(bean: ListInfo): DownloadTask = build(bean.apkUrl)

    /** Each entry with an APK gets its task, and shows the state (and progress) of earlier downloads. */
    fun addTasks(list: List<ListInfo>) {
        list.filter { it.apkUrl.isNotEmpty() }.forEach { bean ->
            val task = tasks.getOrPut(bean.apkUrl) { createTask(bean) }
            bean.status = StatusUtil.getStatus(task).name
            // Only a known total length is used. For example, 25 of 100 bytes gives 25.0, while a
            // total of 0 would give NaN or infinity.
            StatusUtil.getCurrentInfo(task)?.takeIf { it.totalLength > 0 }?.let {
                bean.progress = it.totalOffset * 100f / it.totalLength
            }
        }
    }

    fun getTask(data: GameApk): DownloadTask? = tasks[data.apk]

    /** Starts (or resumes) the game's download, pauses it while it runs, installs it once done. */
    fun handleDownload(data: GameApk, pb: RoundCornerProgressBar, tvStatus: TextView) {
        val task = tasks.getOrPut(data.apk) { build(data.apk) }
        when (StatusUtil.getStatus(task)) {
            // A tap on a queued or running task cancels it, and the next tap lands in the else
            // branch and enqueues it again with a fresh listener.
            StatusUtil.Status.PENDING, StatusUtil.Status.RUNNING -> task.cancel()
            StatusUtil.Status.COMPLETED -> AppUtils.installApp(task.file)
            else -> task.enqueue(GameApkDownloadListener(pb, tvStatus, data))
        }
    }

    /**
     * The file name is the URL's last path segment; for example, a URL ending in /files/game.apk
     * saves as game.apk.
     */
    private fun build(url: String): DownloadTask =
        DownloadTask.Builder(url, File(PathUtils.getExternalAppDownloadPath(), url.substringAfterLast('/'))).build()

    override fun onStop(owner: LifecycleOwner) {
        // An owner that is neither an Activity nor a Fragment gives null, and nothing is
        // cancelled. Stopping without finishing also leaves the downloads running.
        val activity = owner as? Activity ?: (owner as? Fragment)?.activity
        if (activity?.isFinishing == true) tasks.values.forEach { it.cancel() }
    }
}
