/*
 * Feeds a two-type video list from VideoListBean items: each item's itemType picks either the
 * caller's video cell layout or the banner row layout, and convert fills the views of that type.
 */
package paging

import android.widget.ImageView
import app.adapter.BannerClickListener
import app.live.adapter.BannerImageAdapter
import coil.load
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.VideoListBean
import com.zhpan.bannerview.BannerViewPager
import format.formatToDuration

/** A paged video grid: itemType 1 is a video cell in [layoutResId], 2 a row of banners across the grid. */
class PagingAdapter(layoutResId: Int, list: MutableList<VideoListBean>) :
    BaseMultiItemQuickAdapter<VideoListBean, BaseViewHolder>(list), LoadMoreModule {
    init {
        // Registered in init, so both layouts exist before the first bind.
        addItemType(1, layoutResId)
        addItemType(2, R.layout.adapter_banner_row)
    }

    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        if (item.itemType == 2) {
            val banner = holder.getView<BannerViewPager<Any?>>(R.id.banner_view)
            // A recycled banner row already has its adapter, so only its data is swapped; a new
            // row is set up and created once.
            if (banner.adapter == null) {
                banner.setAdapter(BannerImageAdapter())
                    .setRoundCorner(SizeUtils.dp2px(8f))
                    .setOnPageClickListener(BannerClickListener(banner, 1))
                // Null banners become an empty list.
                banner.create(item.banners ?: emptyList())
            } else {
                banner.refreshData(item.banners ?: emptyList())
            }
            return
        }
        holder.getView<ImageView>(R.id.iv_cover).load(item.cover)
        // The duration goes through formatToDuration, and the play count gets a text suffix.
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_duration, item.duration.formatToDuration())
            .setText(R.id.tv_count, "${item.watchCnt}次播放")
    }
}
