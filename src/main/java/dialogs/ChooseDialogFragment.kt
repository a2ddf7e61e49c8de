/*
 * A full-width bottom sheet that lists the items and returns one pick through a callback.
 */
package dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.live.adapter.DialogListAdapter
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.liveplus.R

/** A bottom sheet of [items]: a tap hands the row to [onChosen] and closes the sheet. */
class ChooseDialogFragment(
    private val items: List<SimpleBottomListBean> = emptyList(),
    private val onChosen: ((SimpleBottomListBean) -> Unit)? = null,
) : BaseDialogFragment() {
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.dialog_bottom_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val adapter = DialogListAdapter()
        view.findViewById<RecyclerView>(R.id.rcv).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            onChosen?.invoke(items[position])
            dismiss()
        }
        adapter.setList(items)
    }
}
