/*
 * Keeps single selection in PayWayDialog's payment list. It clears every selected item and
 * refreshes each cleared row, then marks the clicked position and refreshes that row.
 */
package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.lib.base.model.Pay

class PaySelectListener(private val dialog: PayWayDialog) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val payItem = dialog.payAdapter.data
        // An empty list returns before the lookup by position, which would otherwise throw.
        if (payItem.isEmpty()) return
        payItem.forEachIndexed { index, data ->
            val pay = data as Pay
            if (pay.isSelected) {
                pay.isSelected = false
                dialog.payAdapter.notifyItemChanged(index)
            }
        }
        // The clicked position must be within the adapter data.
        val pay = payItem[position] as Pay
        pay.isSelected = true
        dialog.payAdapter.notifyItemChanged(position)
    }
}
