/*
 * A full-width sheet at the bottom of the screen that lists fixed gift counts. Each row shows a
 * count as text, and row taps go to a ClickHandler built on this fragment. onCountChanged reads
 * the number shown in tvCount and passes it to onCount, then closes the sheet. initView must run
 * first, since it sets the binding that onCountChanged reads.
 */
package countdialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import clicks.ClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.lib.liveplus.R

/** Picks how many gifts to send: a tapped count is shown and handed to [onCount], then the sheet closes. */
class CountDialogFragment(private val onCount: ((Int) -> Unit)? = null) : BaseDialogFragment() {
    class CountBean(val count: Int)
    class Binding(root: View) {
        val tvCount: TextView = root.findViewById(R.id.tvCount)
        val rcv: RecyclerView = root.findViewById(R.id.rcv)
    }

    /**
     * Each row shows one count in the item_text_row layout.
     */
    val countAdapter = object : BaseQuickAdapter<CountBean, BaseViewHolder>(R.layout.item_text_row) {
        override fun convert(holder: BaseViewHolder, item: CountBean) {
            holder.setText(R.id.tv, item.count.toString())
        }
    }
    /**
     * Set in initView; using it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.dialog_count

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = Binding(view)
        binding.rcv.adapter = countAdapter
        countAdapter.setOnItemClickListener(ClickHandler(this))
        // The list is fixed: seven counts from 1 to 1314.
        countAdapter.setList(listOf(1, 10, 66, 99, 188, 520, 1314).map { CountBean(it) })
    }

    /**
     * tvCount must hold a whole number, so "66" gives 66; with no onCount the sheet only closes.
     */
    fun onCountChanged() {
        onCount?.invoke(binding.tvCount.text.toString().toInt())
        dismiss()
    }
}
