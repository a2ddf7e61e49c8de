/*
 * A paged list of users. load(pageNum) picks the follow or fans request from the type argument and
 * writes the result into the matching MainViewModel LiveData. That LiveData's observer records the
 * page number and hands the page to the adapter. The first load runs only after the observers are
 * attached in observeData. Refresh asks for page 1 and load-more for page + 1, and any error ends
 * both and shows a toast.
 */
package app.home

import paging.showPage
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.FragmentFfBinding
import app.viewmodel.MainViewModel
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.FFListBean
import com.simple.player.bean.PageBean
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The user's fans or followed users by the "type" argument ("fans", "follow"). Pulling refreshes,
 * the list's end loads the next page.
 */
class FansFollowFragment : BaseFragment() {
    private lateinit var binding: FragmentFfBinding
    private lateinit var viewModel: MainViewModel
    val listAdapter = FFListAdapter()
    /**
     * The last page number reported by the server. It starts at 1, so a load-more before any
     * result asks for page 2.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_ff

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFfBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter
        listAdapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
    }

    override fun observeData() {
        // Only one of the two LiveData is observed, chosen by type; values on the other are not
        // shown here.
        val pages = if (isFollow()) viewModel.followPage else viewModel.fansPage
        pages.observe(viewLifecycleOwner) { showPage(it) }
        // Any value on errorLiveData, from whichever request, ends this list's refresh and
        // load-more.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(false)
            listAdapter.loadMoreModule.loadMoreFail()
            ToastUtils.showShort(it.errorMessage)
        }
        load(1)
    }

    private fun isFollow() = arguments?.getString("type") == "follow"

    private fun load(pageNum: Int) {
        val repository = viewModel.repository
        if (isFollow()) {
            // The page size is fixed at 20 and sent as a string, like the page number. For
            // example, load-more after page 3 sends "4" and "20".
            repository.request({ repository.requestFollowList(pageNum.toString(), "20") }, { viewModel.followPage.value = it })
        } else {
            repository.request({ repository.requestFansList(pageNum.toString(), "20") }, { viewModel.fansPage.value = it })
        }
    }

    private fun showPage(result: PageBean<FFListBean>) {
        // The counter follows the server's current value rather than the requested number, so a
        // refresh resets it to whatever page 1 reports.
        page = result.current
        listAdapter.showPage(result, binding.refreshLayout)
    }

    class FFListAdapter : BaseQuickAdapter<FFListBean, BaseViewHolder>(R.layout.adapter_ff), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FFListBean) {
            // The drawer cover image shows while the avatar loads.
            holder.getView<CircleImageView>(R.id.civ_cover).load(item.avatorUrl) { placeholder(R.drawable.ic_drawer_cover) }
            holder.setText(R.id.tv_name, item.nickName)
        }
    }
}
