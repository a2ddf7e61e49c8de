/*
 * Drives one list row's download UI from okdownload callbacks. It copies the task's status into
 * the shared ListInfo item and a text label, and scales byte progress onto the progress bar's
 * maximum. infoReady records the total length that progress later divides by, so it has to arrive
 * first; per-block and connection callbacks only log or do nothing. When the task ends, ordinal 0
 * marks the item done, resets the bar and hands the downloaded file to the installer, while
 * ordinal 2 marks it paused.
 */
package app.download.progress

import android.annotation.SuppressLint
import android.util.Log
import android.widget.TextView
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.simple.gallery.bean.ListInfo
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import java.math.BigDecimal

/**
 * 带有下载速度信息
 * */
class SpeedProgressListener(
    val progressBar: RoundCornerProgressBar,
    val tvStatus: TextView,
    val itemInfo:ListInfo
) : DownloadListener4WithSpeed() {
    /**
     * Total length in bytes. Only infoReady writes it and progress reads it, so it stays 0 until
     * infoReady has run.
     */
    var totalBytes:Float = 0.toFloat()
    /**
     * The bar maximum is read once at construction, so changing the bar's max afterwards does not
     * rescale progress.
     */
    val maxProgress: Float
    init {
        maxProgress =  progressBar.getMax().toFloat()
    }
    override fun taskStart(task: DownloadTask) {
        // The status name is stored on the item first and the label is derived from that stored
        // value, so the row and the item agree. Names outside the five matched ones blank the
        // label.
        val index = StatusUtil.getStatus(task)
        itemInfo.setStatus(index.name)

        tvStatus.setText(
            when(itemInfo.getStatus()) {
                "UNKNOWN" -> {
                    "安装"
                }
                "PENDING" -> {
                    "等待下载"
                }
                "RUNNING" -> {
                    "下载中"
                }
                "IDLE" -> {
                    "暂停中"
                }
                "COMPLETED" -> {
                    "已下载"
                }
                else -> {
                    ""
                }
            }
        )
        Log.i("DownloadListener4WithSpeed", "taskStart: " + index.name)
    }

    @SuppressLint("SetTextI18n")
    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        val index = StatusUtil.getStatus(task)
        Log.i("DownloadListener4WithSpeed", "infoReady: " + index.name + ", fromBreakpoint: " + fromBreakpoint)
        // Uses totalOffset rather than zero, so a task resumed from a breakpoint shows the bytes
        // already on disk at once.
        totalBytes = info.totalLength.toFloat()
        val currentOffset: Long = info.totalOffset
        // A Long divided by a Float gives a Float, so nothing is truncated: 1234 of 5000 bytes
        // with a max of 100 gives 24.68. A zero total yields a non-finite value, which the
        // BigDecimal constructor rejects with NumberFormatException.
        val finalProgress = (currentOffset / totalBytes * maxProgress)
        val bd = BigDecimal(finalProgress.toDouble())
        // Rounding mode 4 is half-up to two decimals. The same value goes to the bar and, with a %
        // suffix, to the label.
        val value = bd.setScale(2, 4).toFloat()
        progressBar.setProgress(value)
        tvStatus.setText(value.toString() + "%")

    }

    @SuppressLint("SetTextI18n")
    override fun progress(task: DownloadTask, progress: Long, taskSpeed: SpeedCalculator) {
        // totalBytes is only set in infoReady, so that must have run before this, or the division is by 0.
        val finalProgress = (progress / totalBytes * maxProgress)
        val bd = BigDecimal(finalProgress.toDouble())
        val value = bd.setScale(2, 4).toFloat()
        progressBar.setProgress(value)
        tvStatus.setText(value.toString() + "%")
        val index = StatusUtil.getStatus(task)
        Log.i("DownloadListener4WithSpeed", "progress: " + index.name + ", progress: " + value)
    }


    /**
     * Per-block progress is not shown; the bar follows only the whole-task progress given to progress().
     */
    override fun progressBlock(task: DownloadTask, blockIndex: Int, value: Long, blockSpeed: SpeedCalculator) {
    }

    /**
     * Connection callbacks and blockEnd only log or do nothing; they never touch the bar or the
     * label.
     */
    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
        val index = StatusUtil.getStatus(task)
        Log.i("DownloadListener4WithSpeed", "connectStart: " + index.name + ", blockIndex: " + blockIndex)
    }

    override fun connectEnd(
        task: DownloadTask, blockIndex: Int, responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        val index = StatusUtil.getStatus(task)
        Log.i(
            "DownloadListener4WithSpeed",
            "connectEnd: " + index.name + ", blockIndex: " + blockIndex + ", responseCode: " + responseCode
        )
    }

    override fun blockEnd(
        task: DownloadTask, blockIndex: Int,
        info: BlockInfo, blockSpeed: SpeedCalculator
    ) {
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, exception: Exception?, speed: SpeedCalculator) {
        val index = StatusUtil.getStatus(task)
        Log.i("DownloadListener4WithSpeed", "taskEnd: " + index.name + ", cause: " + cause.name
                + ", realCause: " + exception?.message)
        // Dispatches on the enum's position. Ordinal 0 is handled as a finished download and
        // ordinal 2 as a pause. Any other cause leaves the status, label and bar as they were.
        when(cause.ordinal) {
            0 ->{
                itemInfo.setStatus("COMPLETED")
                tvStatus.setText(
                    when(itemInfo.getStatus()) {
                        "UNKNOWN" -> {
                            "安装"
                        }
                        "PENDING" -> {
                            "等待下载"
                        }
                        "RUNNING" -> {
                            "下载中"
                        }
                        "IDLE" -> {
                            "暂停中"
                        }
                        "COMPLETED" -> {
                            "已下载"
                        }
                        else -> {
                            ""
                        }
                    }
                )
                // The bar goes back to 0 after completion, so the finished row shows the completed
                // label over an empty bar.
                progressBar.setProgress(0f)
                // Starts installing the file the task wrote, right after the label switches to the
                // completed text.
                com.blankj.utilcode.util.AppUtils.installApp(task.file)


            }
            2 ->{
                itemInfo.setStatus("IDLE")
                tvStatus.setText(
                    when(itemInfo.getStatus()) {
                        "UNKNOWN" -> {
                            "安装"
                        }
                        "PENDING" -> {
                            "等待下载"
                        }
                        "RUNNING" -> {
                            "下载中"
                        }
                        "IDLE" -> {
                            "暂停中"
                        }
                        "COMPLETED" -> {
                            "已下载"
                        }
                        else -> {
                            ""
                        }
                    }
                )
            }
        }
    }
}
