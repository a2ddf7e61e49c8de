/*
 * A bottom sheet that spans the screen width and lists pay methods in a RecyclerView. The host
 * sets items and onItemSelected before the view is built; a tap passes the chosen row on and
 * dismisses the sheet.
 */
package app.recharge

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.live.adapter.DialogListAdapter
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.liveplus.R
import player.VipPayListener

/** The pay-method sheet: lists [items]; a tap hands the row to [onItemSelected] and closes it. */
class RechargeDialog : BaseDialogFragment() {
    var items: List<SimpleBottomListBean> = emptyList()
    var onItemSelected: VipPayListener? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.dialog_bottom_list

    /** Once the payment page has opened the sheet closes; the page reloads its state on return. */
    fun dismissAndRefresh() {
        // Does nothing when the sheet is not attached, so a late call after it has closed has no
        // effect.
        if (isAdded) dismissDialog()
    }

    fun close() = dismiss()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val adapter = DialogListAdapter()
        view.findViewById<RecyclerView>(R.id.rcv).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onItemSelected?.invoke(items[position])
            dismiss()
        }
        // The list is read once here, so setting items after the view exists does not change the
        // rows.
        adapter.setList(items)
    }
}
