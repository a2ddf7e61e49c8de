/*
 * Binds video grid cells and supports paging through the load-more module.
 */
package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import format.formatToDuration

/** A grid of videos: cover, duration, title and play count. */
class VideoListAdapter2(list: MutableList<VideoAndAd>) :
    BaseQuickAdapter<VideoAndAd, BaseViewHolder>(R.layout.adapter_video_grid, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VideoAndAd) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.screenShot)
        // A missing duration or play count counts as 0. The duration is multiplied by 1000 as a
        // Long before formatting, so 90 becomes 90000.
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_duration, ((item.duration ?: 0) * 1000L).formatToDuration())
            .setText(R.id.tv_pv, "${item.pv ?: 0}次播放")
    }
}
