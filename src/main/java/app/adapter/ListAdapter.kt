/*
 * Binds VIP plan rows and marks the chosen one through the row view's selected state.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.VipInfo
import com.simple.player.R

/** The VIP plans: name, days and price; the chosen plan is drawn selected. */
class ListAdapter : BaseQuickAdapter<VipInfo, BaseViewHolder>(R.layout.adapter_vip_plan) {
    override fun convert(holder: BaseViewHolder, item: VipInfo) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_days, "${item.days}天")
            .setText(R.id.tv_price, "¥${item.price}")
        // This is set on every bind, because a recycled row may still carry another plan's
        // selected state.
        holder.itemView.isSelected = item.isSelected
    }
}
