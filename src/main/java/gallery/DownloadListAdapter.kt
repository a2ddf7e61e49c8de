/*
 * Binds the rows of a download list and routes their clicks. Tapping a row logs an analytics event
 * and opens the item's jumpUrl if it has one. A child click first checks the network, then logs
 * the event and requests storage and network permissions. The result goes to
 * DownloadPermissionCallback along with the item, this adapter and the position. That callback
 * works through taskAssist, whose tasks map all rows share, so a download started once is found
 * again on later clicks.
 */
package gallery

import utils.CoroutineUtils
import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.gallery.R
import com.simple.gallery.bean.ListInfo
import com.simple.gallery.utils.TaskAssist
import com.umeng.analytics.MobclickAgent

import ext.openUrl

import coil.load
import com.blankj.utilcode.util.PermissionUtils

class DownloadListAdapter(
    val taskAssist: TaskAssist,
    layoutResId: Int,
    data: MutableList<ListInfo>?,
) : BaseQuickAdapter<ListInfo, BaseViewHolder>(layoutResId, data), OnItemChildClickListener,
    OnItemClickListener {

    /** A list without its screen's downloads keeps its own. */
    constructor(taskAssist: TaskAssist?, layoutResId: Int, data: ArrayList<ListInfo>?) :
        this(taskAssist ?: TaskAssist(), layoutResId, data as MutableList<ListInfo>?)

    /**
     * The position indexes data directly, and an item with an empty jumpUrl only logs the event.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        MobclickAgent.onEvent(view.context, "click", item.pid.toString())
        if(item.jumpUrl.isNotEmpty()){
            CoroutineUtils.openUrl(view.context, item.jumpUrl)
        }
    }

    /**
     * When offline, the method returns before any analytics event or permission request, so the
     * click has no other effect.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络异常，请检查网络连接")
            return
        }
        val bean = data[position]
        MobclickAgent.onEvent(view.context, "click", bean.pid.toString())
        // The permissions are requested on every child click, and the rest of the work happens in
        // the callback once the user answers.
        PermissionUtils.permission(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE
        ).callback(
            DownloadPermissionCallback(
                bean, this, position, view
            )
        ).request()
    }

    companion object {
        /**
         * The keys match the status names the permission callback compares against, so the label
         * follows the same states. For example, "RUNNING" gives the downloading label, and any
         * other string gives an empty label.
         */
        fun statusText(status: String): String {
            return when (status) {
                "PENDING" -> "等待下载"
                "RUNNING" -> "下载中"
                "IDLE" -> "暂停中"
                "COMPLETED" -> "已下载"
                "UNKNOWN" -> "安装"
                else -> ""
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ListInfo) {
        val pb = holder.getView<RoundCornerProgressBar>(R.id.pb)
        // Only a paused item's stored progress is written to the bar here.
        if(item.status == "IDLE"){
            pb.setProgress(item.progress)
        }
        holder.getView<ImageView>(R.id.iv_cover).load(item.img)
        holder
            .setText(R.id.tv_title, item.name)
            .setText(R.id.tv_status, statusText(item.status))

        // getViewOrNull lets layouts without count or description views share this adapter. For
        // example, a downloadCnt of 12 gives "12次 下载".
        holder.getViewOrNull<TextView>(R.id.tv_count)?.let {
            it.text = "${item.downloadCnt}次 下载"
        }
        holder.getViewOrNull<TextView>(R.id.tv_des)?.let {
            it.text = item.desc
        }
    }
}
