/*
 * Binds VideoAndAd items to a cover loaded from screenShot and a title; the item click listener is
 * fixed when the adapter is built.
 */
package player

import android.widget.ImageView
import clicks.ClickHandler
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.VideoAndAd

/** A grid of videos (cover and title); a tap plays the video. */
class VideoAdAdapter : BaseQuickAdapter<VideoAndAd, BaseViewHolder>(R.layout.item_video_ad) {
    init {
        // Set in init, so every instance gets a ClickHandler without the caller wiring one.
        setOnItemClickListener(ClickHandler(this))
    }

    override fun convert(holder: BaseViewHolder, item: VideoAndAd) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.screenShot)
        holder.setText(R.id.tv_title, item.title)
    }
}
