/*
 * Binds live-page ad rows from JGBean items, loading the image with Coil and setting the title.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.JGBean
import com.simple.player.R

/** The live page's ad list: picture and title. */
class AdAdapter : BaseQuickAdapter<JGBean, BaseViewHolder>(R.layout.adapter_ad_item) {

    override fun convert(holder: BaseViewHolder, item: JGBean) {
        // Coil loads the picture asynchronously into the cover view.
        holder.getView<ImageView>(R.id.iv_cover).load(item.image)
        holder.setText(R.id.tv_title, item.title)
    }
}
