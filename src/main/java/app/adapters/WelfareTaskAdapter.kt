/*
 * Binds welfare task rows and, acting as its own item click listener, opens a share dialog for the
 * tapped task.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.dialog.AppShareDialog
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.TaskListBean

/** The welfare tasks: an app to share each; a tap opens its share card. */
class WelfareTaskAdapter(list: MutableList<TaskListBean>) :
    BaseQuickAdapter<TaskListBean, BaseViewHolder>(R.layout.adapter_welfare_task, list), LoadMoreModule, OnItemClickListener {

    override fun convert(holder: BaseViewHolder, item: TaskListBean) {
        holder.getView<ImageView>(R.id.iv_icon).load(item.icon)
        holder.setText(R.id.tv_name, item.linkApp)
    }

    /**
     * Does nothing unless the adapter's context is a FragmentActivity, because the dialog needs
     * its fragment manager. The position indexes data directly.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = context as? FragmentActivity ?: return
        AppShareDialog(data[position]).show(activity.supportFragmentManager)
    }
}
