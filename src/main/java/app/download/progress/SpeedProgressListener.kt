package app.download.progress

import android.annotation.SuppressLint
import android.util.Log
import android.widget.TextView
import androidx.camera.core.g_2
import ca.c_2
import ca.h_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.simple.gallery.bean.ListInfo
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed as b_2
import java.math.BigDecimal

/**
 * 带有下载速度信息
 * */
class SpeedProgressListener(
    val progressBar: RoundCornerProgressBar,
    val tvStatus: TextView,
    val itemInfo:ListInfo
) : b_2() {
    var totalBytes:Float = 0.toFloat()
    val maxProgress: Float
    init {
        // Read once at construction; a later change to the bar's max is not seen here.
        maxProgress =  progressBar.getMax().toFloat()
    }
    override fun a(task: c_2) {
        val index: Int = h_2.a(task)
        itemInfo.setStatus(g_2.k(index))

        // A status outside the five listed values gives an empty label.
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
        Log.i("DownloadListener4WithSpeed", "taskStart: " + g_2.k(index))
    }

    @SuppressLint("SetTextI18n")
    override fun g(task: c_2, info: ea.c_2, fromBreakpoint: Boolean, model: oa.b_2.b_3) {
        val index: Int = h_2.a(task)
        Log.i("DownloadListener4WithSpeed", "infoReady: " + g_2.k(index) + ", fromBreakpoint: " + fromBreakpoint)
        totalBytes = info.e().toFloat()
        val currentOffset: Long = info.f()
        // Long divided by Float gives Float, so nothing truncates: offset 512 of 2048 bytes with
        // max 100 gives 25.0.
        val finalProgress = (currentOffset / totalBytes * maxProgress)
        val bd = BigDecimal(finalProgress.toDouble())
        // Mode 4 is half-up rounding to two decimals, so 33.3333 becomes 33.33.
        val value = bd.setScale(2, 4).toFloat()
        progressBar.setProgress(value)
        tvStatus.setText(value.toString() + "%")

    }

    @SuppressLint("SetTextI18n")
    override fun j(task: c_2, progress: Long, taskSpeed: ca.g_2) {
        // totalBytes is only set in g, so g must have run before this, or the division is by 0.
        val finalProgress = (progress / totalBytes * maxProgress)
        val bd = BigDecimal(finalProgress.toDouble())
        val value = bd.setScale(2, 4).toFloat()
        progressBar.setProgress(value)
        tvStatus.setText(value.toString() + "%")
        val index: Int = h_2.a(task)
        Log.i("DownloadListener4WithSpeed", "progress: " + g_2.k(index) + ", progress: " + value)
    }


    /**
     * Per-block progress is not shown; the bar follows only the whole-task progress in j.
     */
    override fun i(task: c_2, blockIndex: Int, value: Long, blockSpeed: ca.g_2) {
    }

    override fun l(task: c_2, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
        val index: Int = h_2.a(task)
        Log.i("DownloadListener4WithSpeed", "connectStart: " + g_2.k(index) + ", blockIndex: " + blockIndex)
    }

    override fun n(
        task: c_2, blockIndex: Int, responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        val index: Int = h_2.a(task)
        Log.i(
            "DownloadListener4WithSpeed",
            "connectEnd: " + g_2.k(index) + ", blockIndex: " + blockIndex + ", responseCode: " + responseCode
        )
    }

    override fun m(
        task: c_2, blockIndex: Int,
        info: ea.a_2?, blockSpeed: ca.g_2
    ) {
    }

    override fun o(task: c_2, cause: fa.a_2, exception: Exception?, speed: ca.g_2?) {
        val index: Int = h_2.a(task)
        Log.i("DownloadListener4WithSpeed", "taskEnd: " + g_2.k(index) + ", cause: " + cause.name
                + ", realCause: " + exception?.message)
        // Only ordinals 0 and 2 update status and label; any other end cause leaves both as they
        // were.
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
                // The bar is cleared once the task completes, and the label shows the finished
                // state instead.
                progressBar.setProgress(0f)
                com.blankj.utilcode.util.AppUtils.installApp(task.i())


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
