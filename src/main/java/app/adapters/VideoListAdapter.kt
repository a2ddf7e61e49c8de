/*
 * Binds tagged video rows with paging support. A full bind fills every view, while partial redraws
 * go through the payload overload so the images are not reloaded.
 */
package app.adapters

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.VideoAndAd

/**
 * The video list of one tag: cover, title, publisher with a follow button, like and share. A
 * redraw with payload 1 updates only the follow button, with payload 2 only the likes.
 */
class VideoListAdapter(list: MutableList<VideoAndAd>, @Suppress("UNUSED_PARAMETER") viewType: Int) :
    BaseQuickAdapter<VideoAndAd, BaseViewHolder>(R.layout.adapter_video_list, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VideoAndAd) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.screenShot)
        holder.getView<ImageView>(R.id.civ_avatar).load(item.avatorUrl)
        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_name, item.nickName)
        bindFocus(holder, item)
        bindThumb(holder, item)
    }

    /**
     * BRVAH calls this when an item is redrawn with payloads. Each payload is read in turn, and
     * any value other than 1 or 2 changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: VideoAndAd, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                1 -> bindFocus(holder, item)
                2 -> bindThumb(holder, item)
            }
        }
    }

    private fun bindFocus(holder: BaseViewHolder, item: VideoAndAd) {
        // A null isFocus counts as not followed.
        holder.setText(R.id.tv_focus, if (item.isFocus == true) "已关注" else "+关注")
    }

    private fun bindThumb(holder: BaseViewHolder, item: VideoAndAd) {
        // Null thumbs show as 0, and the like icon is selected only when isThumb is exactly true.
        holder.getView<TextImageView>(R.id.tiv_like).setText((item.thumbs ?: 0).toString())
        holder.getView<TextImageView>(R.id.tiv_like).isSelected = item.isThumb == true
    }
}
