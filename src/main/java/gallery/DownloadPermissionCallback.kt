/*
 * Handles the answer to the permission request made when a download row's button is clicked. When
 * every permission is granted and the item has an apkUrl, its task is looked up in or added to the
 * adapter's shared tasks map, keyed by that URL. The task's current status then picks the action:
 * start, cancel, start again, or install the finished file. Items without an apkUrl open their
 * jumpUrl instead, and any denial only shows a toast.
 */
package gallery

import utils.CoroutineUtils
import android.view.View
import android.widget.TextView

import com.liulishuo.okdownload.StatusUtil

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.simple.gallery.R
import com.simple.gallery.bean.ListInfo

import ext.openUrl

import app.download.progress.SpeedProgressListener

class DownloadPermissionCallback(
    val bean: ListInfo,
    val adapter: DownloadListAdapter,
    val position: Int,
    val view: View
) : PermissionUtils.SingleCallback {
    override fun callback(
        allGranted: Boolean,
        grantedList: MutableList<String>,
        deniedForeverList: MutableList<String>,
        deniedList: MutableList<String>
    ) {
        if (allGranted) {
            if(bean.apkUrl.isNotEmpty()) {
                //下载任务
                val progressBar = adapter.getViewByPosition(position, R.id.pb) as RoundCornerProgressBar
                val textView = adapter.getViewByPosition(position, R.id.tv_status) as TextView
                val taskAssist = adapter.taskAssist
                // Keying by apkUrl means repeated clicks reuse the same task and its status, and
                // two items with the same URL share one task.
                var task = taskAssist.tasks[bean.apkUrl]
                if (task == null) {
                    task = taskAssist.createTask(bean)
                    taskAssist.tasks[bean.apkUrl] = task
                }
                val downloadStatus = StatusUtil.getStatus(task)
                // The status is compared by name. IDLE and UNKNOWN enqueue a run with a fresh
                // listener, RUNNING cancels so a second click pauses, and any status not listed
                // does nothing.
                when (downloadStatus.name) {
                    "IDLE" -> {
                        //开始
                        task.enqueue(SpeedProgressListener(progressBar, textView, bean))
                    }

                    "RUNNING" -> {
                        task.cancel()
                    }

                    "UNKNOWN" -> {
                        task.enqueue(SpeedProgressListener(progressBar, textView, bean))
                    }

                    "COMPLETED" -> {
                        //安装
                        val url = task.url
                        val startIndex = url.indexOf("/")
                        // Installs the file the finished task wrote.
                        AppUtils.installApp(task.file)
                    }
                }
            }else{
                CoroutineUtils.openUrl(view.context, bean.jumpUrl)
            }
        } else {
            // Denying any permission shows this toast and nothing else.
            ToastUtils.showShort("请开启【读写权限，网络权限】，避免影响功能正常使用！")
        }
    }
}
