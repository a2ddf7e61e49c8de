/*
 * Fills the remote-control product rows. viewType is kept on the adapter, but the binding does not
 * depend on it.
 */
package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.base.model.GetBluetoothProductBean
import com.live.lib.liveplus.R

/**
 * The remote control's products: name, what it sets and for how long. [viewType] is the list the
 * rows are shown in; 1, the room's remote control, is the only one.
 */
class RemoteControlAdapter(data: MutableList<GetBluetoothProductBean>, val viewType: Int) :
    BaseQuickAdapter<GetBluetoothProductBean, BaseViewHolder>(R.layout.live_adapter_item_remote_control, data) {
    override fun convert(holder: BaseViewHolder, item: GetBluetoothProductBean) {
        // The prop line joins name and value with a space, and the duration gets a fixed suffix,
        // so 30 shows as "30秒".
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_prop, "${item.propName} ${item.propValue}")
            .setText(R.id.tv_duration, "${item.duration}秒")
    }
}
