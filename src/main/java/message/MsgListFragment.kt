/*
 * Shows a message list in pages of 20. A load asks the repository and posts the answer into the
 * view model's msgPage; the observer passes each page to showPage, which stores its number in page
 * so the next load-more asks for the page after it. Errors end both the pull-to-refresh and the
 * load-more and show a toast.
 */
package message

import paging.showPage
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.FragmentFfBinding
import app.viewmodel.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.PageBean

/**
 * The user's messages, all or only the unread ones by the "type" argument ("all", "unread"). A
 * tap marks a message read; pulling refreshes, the list's end loads the next page.
 */
class MsgListFragment : BaseFragment() {
    private lateinit var binding: FragmentFfBinding
    private lateinit var viewModel: MainViewModel
    val adapter = MsgListAdapter()
    val msgAdapter get() = adapter
    /**
     * The number of the last page shown; the next load-more asks for page + 1.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_ff

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFfBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(clicks.ClickHandler(this))
        // Example: after page 3 is shown, reaching the list's end asks for page 4.
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        binding.refreshLayout.setOnRefreshListener { refresh() }
    }

    override fun observeData() {
        // Resolves to the fragment's own showPage below, not the imported adapter extension of the
        // same name.
        viewModel.msgPage.observe(viewLifecycleOwner) { showPage(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A failure of either kind ends both indicators as failed, so neither keeps spinning.
            binding.refreshLayout.finishRefresh(false)
            adapter.loadMoreModule.loadMoreFail()
            ToastUtils.showShort(it.errorMessage)
        }
        refresh()
    }

    /** Reloads the first page. */
    fun refresh() = load(1)

    private fun load(pageNum: Int) {
        val repository = viewModel.repository
        // Missing arguments or a missing key fall back to "all".
        val type = arguments?.getString("type") ?: "all"
        // Page number and size travel as strings; the answer is posted to msgPage, which the
        // observer above turns into a showPage call.
        repository.request({ repository.requestMsgList(type, pageNum.toString(), "20") }, { viewModel.msgPage.value = it })
    }

    private fun showPage(result: PageBean<MsgListBean>) {
        // Taken from the server's answer rather than the number asked for, so a refresh resets it
        // to 1.
        page = result.current
        adapter.showPage(result, binding.refreshLayout)
    }

    /** Marks [item] read with the backend, then redraws its row at [position]. */
    fun onMessageClick(item: MsgListBean, position: Int) = markRead(item, position)

    fun markRead(item: MsgListBean, position: Int) {
        // An already read message sends no request.
        if (item.isRead) return
        val repository = viewModel.repository
        repository.request({ repository.requestReadMsg(item.id.toString()) }, {
            // Set only after the backend answers, so a failed request leaves the unread dot shown.
            item.isRead = true
            adapter.notifyItemChanged(position)
        })
    }

    class MsgListAdapter : BaseQuickAdapter<MsgListBean, BaseViewHolder>(R.layout.adapter_msg), LoadMoreModule {
        val items: List<MsgListBean> get() = data

        override fun convert(holder: BaseViewHolder, item: MsgListBean) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.createdTime)
                .setVisible(R.id.view_unread, !item.isRead)
        }
    }
}
