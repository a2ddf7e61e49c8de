package app.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.VideoAndAd

/** A paged list of videos: cover and title. */
class VideoListAdapter2(data: MutableList<VideoAndAd>) :
    BaseQuickAdapter<VideoAndAd, BaseViewHolder>(R.layout.item_user_record, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoAndAd) {
        holder.getView<ImageView>(R.id.iv_cover).load(item.screenShot)
        holder.setText(R.id.tv_title, item.title)
    }
}
