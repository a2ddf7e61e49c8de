/*
 * Binds rows of a people list with a fixed layout, and opens an item's jump link when its row is
 * tapped. convert loads the cover with coil and fills the title, name and tag. The last line joins
 * four fields.
 */
package gallery

import utils.CoroutineUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.gallery.R
import com.simple.gallery.bean.GirlsBeanItem
import com.umeng.analytics.MobclickAgent

import ext.openUrl

import coil.load

class GirlsListAdapter(data: MutableList<GirlsBeanItem>?)
    : BaseQuickAdapter<GirlsBeanItem, BaseViewHolder>(R.layout.adapter_live_girls, data), OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = data[position]
        MobclickAgent.onEvent(view.context, "click", item.pid.toString())
        // Unlike DownloadListAdapter, this opens jumpUrl without first checking whether it is
        // empty.
        CoroutineUtils.openUrl(view.context, item.jumpUrl)
    }

    override fun convert(holder: BaseViewHolder, item: GirlsBeanItem) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.img)
        holder.setText(R.id.tv_title, item.rz)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_count, item.tag)
            .setText(R.id.tv_des, item.age + " " + item.sg + " " + item.zb + " | " + item.area)
    }
}
