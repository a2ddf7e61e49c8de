/*
 * Mirrors one okdownload task for a game APK onto a progress bar and a status label, and writes
 * the task's state back into the GameApk item. taskStart sets the first label. infoReady records
 * the total size and places the bar at the bytes already present. progress then updates the bar
 * and a done/total label. taskEnd settles the stored status and, on completion, starts installing
 * the file. The calls must come in this order, because progress divides by the total that
 * infoReady sets.
 */
package app.download.ui

import android.annotation.SuppressLint
import android.util.Log
import android.widget.TextView
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import breakpoint.BlockInfo
import breakpoint.TaskInfo
import cause.DownloadCause
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.blankj.utilcode.util.AppUtils
import com.live.lib.base.model.GameApk
import downloader.DownloadTask
import downloader.TaskSpeed
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.Util
import java.math.BigDecimal

/**
 * The views and item passed in are written to directly from the callbacks, so one listener serves
 * one row.
 */
class GameApkDownloadListener(val progressBar: RoundCornerProgressBar,
                              val tvStatus: TextView,
                              val itemInfo: GameApk) : DownloadListener4WithSpeed() {
    /**
     * Stays 0 until infoReady sets it from the task's total length.
     */
    private var totalBytes: Float = 0.0F
    /**
     * Filled in by infoReady. Until then, the total part of the progress label is empty.
     */
    private var totalSizeText: String = ""
    /**
     * Read once at construction; a later change to the bar's max is not picked up.
     */
    private val maxProgress = progressBar.max.toFloat()
    override fun taskStart(task: DownloadTask) {
        // Gets the task's current okdownload status.
        val id = StatusUtil.getStatus(task)
        // The status is stored as the enum's name, so RUNNING becomes "RUNNING", and other code
        // can read it from the item.
        itemInfo.status = id.name
        // Any status outside these five strings leaves the label empty.
        tvStatus.text = when (itemInfo.status) {
            "UNKNOWN" -> "安装"
            "PENDING" -> "等待下载"
            "RUNNING" -> "下载中"
            "IDLE" -> "暂停中"
            "COMPLETED" -> "已下载"
            else -> ""
        }
        Log.i("DownloadListener4WithSpeed", "taskStart: ${id.name}")
    }

    @SuppressLint("SetTextI18n")
    override fun infoReady(task: DownloadTask, info: TaskInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        val id = StatusUtil.getStatus(task)
        Log.i("DownloadListener4WithSpeed", "infoReady: ${id.name}, fromBreakpoint: $fromBreakpoint")
        // Replaced on each infoReady, so a resumed task that reports a new length updates the
        // size.
        totalBytes = info.totalLength.toFloat()
        // Formatted once here and reused by every progress label.
        totalSizeText = Util.humanReadableBytes(totalBytes.toLong(), true)
        // Starts from the bytes already on disk, so a resumed download does not restart the bar at
        // zero.
        val progresses = info.totalOffset / totalBytes * maxProgress
        // Rounds half-up to two decimals, so 33.33333 becomes 33.33.
        val progress = BigDecimal(progresses.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        progressBar.progress = progress
        // The label shows only the total size until the first progress call.
        tvStatus.text = "$totalSizeText"
    }

    /**
     * Called repeatedly as bytes arrive. Each call recomputes from currentOffset rather than
     * adding up increments, so a skipped call loses nothing.
     */
    @SuppressLint("SetTextI18n")
    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: TaskSpeed) {
        // Uses totalBytes from infoReady and scales to the bar's max; e.g. 512 of 2048 bytes with
        // max 100 gives 25.0.
        val progress = currentOffset / totalBytes * maxProgress
        // Uses the same two-decimal, half-up rounding as infoReady, so 25.004 becomes 25.0.
        val roundProgress = BigDecimal(progress.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        progressBar.progress = roundProgress
        val progressSize = Util.humanReadableBytes(currentOffset, true)
        // The label reads done/total, with both parts from humanReadableBytes.
        tvStatus.text = "$progressSize/$totalSizeText"
        Log.i("DownloadListener4WithSpeed", "progress: ${StatusUtil.getStatus(task).name}, progress: $roundProgress")
    }

    /**
     * Per-block progress is ignored; the whole-task progress callback drives the bar.
     */
    override fun blockEnd(task: DownloadTask, blockIndex: Int, blockInfo: BlockInfo, blockSpeed: TaskSpeed) {
    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, increaseBytes: Long, blockSpeed: TaskSpeed) {
    }

    /**
     * Connection events are only logged.
     */
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        Log.i("DownloadListener4WithSpeed", "connectStart: ${StatusUtil.getStatus(task).name}, blockIndex: $blockIndex")
    }

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int,
                            responseHeaderFields: MutableMap<String, MutableList<String>>) {
        Log.i("DownloadListener4WithSpeed", "connectEnd: ${StatusUtil.getStatus(task).name}, blockIndex: $blockIndex, responseCode: $responseCode")

    }

    override fun taskEnd(task: DownloadTask, cause: DownloadCause, realCause: Exception?, taskSpeed: TaskSpeed) {
        Log.i("DownloadListener4WithSpeed", "taskEnd: ${StatusUtil.getStatus(task).name}, cause: ${cause.name}, realCause: ${realCause?.message}")
        // Causes other than cancel, error and completion leave the stored status, the label and
        // the bar as they were.
        when (cause) {
            DownloadCause.CANCELED -> {
                // A cancel is stored as "IDLE", so the label always shows the paused text.
                itemInfo.status = "IDLE"
                tvStatus.text = when (itemInfo.status) {
                    "UNKNOWN" -> "安装"
                    "PENDING" -> "等待下载"
                    "RUNNING" -> "下载中"
                    "IDLE" -> "暂停中"
                    "COMPLETED" -> "已下载"
                    else -> ""
                }
            }
            DownloadCause.ERROR -> {
                // Errors reset status to "UNKNOWN" but show a retry message instead of that
                // status's label.
                itemInfo.status = "UNKNOWN"
                tvStatus.text = "下载失败，请重试！"
            }
            // The status is stored first, so the label lookup below always yields the downloaded
            // text before the install starts.
            DownloadCause.COMPLETED -> {
                itemInfo.status = "COMPLETED"
                tvStatus.text = when (itemInfo.status) {
                    "UNKNOWN" -> "安装"
                    "PENDING" -> "等待下载"
                    "RUNNING" -> "下载中"
                    "IDLE" -> "暂停中"
                    "COMPLETED" -> "已下载"
                    else -> ""
                }
                // The bar is reset to 0 on completion, not left at max.
                progressBar.progress = 0F
                // Passes the finished file to AppUtils.installApp, which starts the system install
                // flow.
                AppUtils.installApp(task.file)
            }
            else -> {
            }
        }
    }
}
