/*
 * Binds actor rows with Coil-loaded shots and text, for a list that can page in more actors
 * through load-more.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.AnchorListBean

/** The actors list: picture, name and remark. */
class VideoAdapter : BaseQuickAdapter<AnchorListBean, BaseViewHolder>(R.layout.adapter_anchor_video), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AnchorListBean) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.actorShot)
        holder.setText(R.id.tv_name, item.actName).setText(R.id.tv_remark, item.remark)
    }
}
