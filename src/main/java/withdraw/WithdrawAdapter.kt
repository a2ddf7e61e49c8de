/*
 * Fixes the layout once from type in the constructor and branches on the same type in convert, so
 * each instance shows one kind of item. LoadMoreModule adds the adapter's load-more support.
 */
package withdraw

import app.live.adapter.bindVideoRow
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.WithdrawConfigBean

/**
 * The type picks both the row layout and the item class: 0 a tag name (String), 1 VideoAndAd,
 * 2 WithdrawConfigBean (a withdraw way, marked when isSelect).
 */
class WithdrawAdapter(list: MutableList<Any?>, val type: Int) : BaseQuickAdapter<Any?, BaseViewHolder>(
    when (type) {
        0 -> R.layout.adapter_tag
        1 -> R.layout.adapter_video_row
        else -> R.layout.adapter_withdraw_way
    },
    list
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (type) {
            // A tag "abc" shows as "#abc"; an item that is not a String throws here.
            0 -> holder.setText(R.id.tv_tag, "#${item as String}")
            1 -> holder.bindVideoRow(item as VideoAndAd)
            else -> {
                // Smart-casts item for the lines below, and throws for any other class.
                item as WithdrawConfigBean
                // The tick shows, and the name takes the first color, only when isSelect is true.
                holder.setText(R.id.tv_name, item.withdrawType)
                    .setVisible(R.id.iv_selected, item.isSelect)
                    .setTextColor(R.id.tv_name, ColorUtils.getColor(if (item.isSelect) R.color.color_fffe2442 else R.color.color_ff232323))
            }
        }
    }
}
