/*
 * Binds each bill to a row of live_adapter_item_bill, filling in its type, formatted time and
 * amount.
 */
package adapters

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.BillBean
import com.live.lib.liveplus.R

/** The wallet's bills: what, when and how much. */
class BillAdapter : BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.live_adapter_item_bill) {
    override fun convert(holder: BaseViewHolder, item: BillBean) {
        // A null type or amount shows as empty text rather than "null". The time goes through
        // TimeUtils.millis2String, so it is read as epoch milliseconds.
        holder.setText(R.id.tv_type, item.type.orEmpty())
            .setText(R.id.tv_time, TimeUtils.millis2String(item.time))
            .setText(R.id.tv_amount, item.amount.orEmpty())
    }
}
