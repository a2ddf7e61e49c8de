/*
 * A full-width sheet pinned to the bottom that lists the given items and hands each tap to
 * ClickHandler with this fragment. The shared LiveRoomViewModel, fetched in initViewModel, reports
 * an operation's outcome through operateResult. observeData shows that text as a toast and closes
 * the sheet. While viewModel is null, no observer is registered.
 */
package dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.live.adapter.DialogListAdapter
import clicks.ClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.SimpleBottomListBean
import com.live.lib.liveplus.R
import userprofile.LiveRoomViewModel

/** A bottom sheet of [items], each an operation on the room's user [targetId] ([targetName]), picked by its tag. */
class BottomListFragment(
    val targetId: Long = 0,
    val targetName: String? = null,
    private val items: List<SimpleBottomListBean> = emptyList(),
) : BaseDialogFragment() {
    var viewModel: LiveRoomViewModel? = null

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
    }

    override fun getLayoutId() = R.layout.dialog_bottom_list

    override fun initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val adapter = DialogListAdapter()
        view.findViewById<RecyclerView>(R.id.rcv).adapter = adapter
        adapter.setOnItemClickListener(ClickHandler(this))
        adapter.setList(items)
    }

    override fun observeData() {
        // The fragment itself is the lifecycle owner here, so the observer lives until the sheet
        // is destroyed.
        viewModel?.operateResult?.observe(this) {
            ToastUtils.showShort(it)
            dismiss()
        }
    }
}
