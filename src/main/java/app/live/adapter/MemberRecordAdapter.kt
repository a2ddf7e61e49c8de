/*
 * One BaseQuickAdapter is reused for four lists. The constructor's type fixes both the layout and
 * how convert binds each item, and types 1 and 2 share one order-row binder. Items are held as
 * Any? and cast per type, so the list must hold the class that matches type, or the cast throws
 * ClassCastException. For product cells, a rebind with payloads touches only the selection colour
 * and state; other types fall back to a full bind.
 */
package app.live.adapter

import android.widget.ImageView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.VideoAndAd
import format.formatToDuration

/**
 * The type picks both the row layout and the item class: 0 VideoAndAd, 1 RechargeHistoryBean,
 * 2 MemberRecord, 3 RechargeProductBean (a grid cell whose selection payload 1 rebinds).
 */
class MemberRecordAdapter(list: MutableList<Any?> = ArrayList(), val type: Int = 3) : BaseQuickAdapter<Any?, BaseViewHolder>(
    when (type) {
        /**
         * Types 1 and 2 share the order layout, and 3 or any other value uses the product cell.
         */
        0 -> R.layout.adapter_video_row
        1, 2 -> R.layout.adapter_order_record
        else -> R.layout.adapter_recharge_product
    },
    list
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (type) {
            0 -> holder.bindVideoRow(item as VideoAndAd)
            1 -> (item as RechargeHistoryBean).let { holder.bindOrder(it.orderNo, it.amount, it.createdTime, it.status) }
            2 -> (item as MemberRecord).let { holder.bindOrder(it.orderNo, it.amount, it.createdTime, it.status) }
            else -> {
                item as RechargeProductBean
                // For example, priceDiscount 30 reads "30钻石", and the original price is shown
                // after ¥.
                holder.setText(R.id.tv_price, "${item.priceDiscount}钻石")
                    .setText(R.id.tv_origin, "¥${item.priceOrigin}")
                bindSelection(holder, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any?, payloads: List<Any>) {
        // Any payload on a product cell updates only the selection and leaves the price text as
        // bound. Other items get the full convert, and their payloads are ignored.
        if (item is RechargeProductBean) bindSelection(holder, item) else convert(holder, item)
    }

    private fun bindSelection(holder: BaseViewHolder, item: RechargeProductBean) {
        // The price colour and itemView.isSelected both come from item.isSelected, so the cell's
        // look follows the bean's flag.
        holder.setTextColor(R.id.tv_price, ColorUtils.getColor(if (item.isSelected) R.color.color_fffe2442 else R.color.color_ff232323))
        holder.itemView.isSelected = item.isSelected
    }

    fun currentItems() = loadMoreModule
}

/** A video row: cover, title, length and play count. */
fun BaseViewHolder.bindVideoRow(item: VideoAndAd) {
    getView<ImageView>(R.id.iv_cover).load(item.screenShot)
    // duration is multiplied by 1000 as a Long before formatting, so 90 becomes 90000. A null
    // duration or pv counts as 0.
    setText(R.id.tv_title, item.title)
        .setText(R.id.tv_duration, ((item.duration ?: 0) * 1000L).formatToDuration())
        .setText(R.id.tv_count, "${item.pv ?: 0}次播放")
}

/** An order row: number, amount, time and whether it is paid. */
private fun BaseViewHolder.bindOrder(orderNo: String?, amount: Float, time: String?, status: Int) {
    // The amount always shows two decimals in the default locale, so 12.5f reads "¥12.50". Status
    // 1 shows as paid, and any other value as unpaid, each in its own colour.
    setText(R.id.tv_order_no, orderNo)
        .setText(R.id.tv_amount, "¥%.2f".format(amount))
        .setText(R.id.tv_time, time)
        .setText(R.id.tv_state, if (status == 1) "已支付" else "待支付")
        .setTextColor(R.id.tv_state, ColorUtils.getColor(if (status == 1) R.color.color_ff4cb050 else R.color.color_ffff9A01))
}
