/*
 * A paged list of the user's record videos. load(pageNum) calls the history or liked loader by
 * type, and the matching MainViewModel LiveData delivers the page. showPage then stores the
 * server's page number and hands the page to the adapter. The observed LiveData and the loader
 * both come from the same type argument, which is read again on each call. Refresh asks for page 1
 * and load-more for page + 1, and any error ends both and shows a toast.
 */
package app.home

import paging.showPage
import android.view.View
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.HdVideoFragmentBinding
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd

/**
 * The user's own videos on /player/hd, by the "type" argument: "1" watched, "4" liked; a tap plays
 * the video. Pulling refreshes, the list's end loads the next page.
 */
class UserRecordFragment : BaseFragment() {
    private lateinit var binding: HdVideoFragmentBinding
    private lateinit var videoVm: MainViewModel
    private val adapter = RecordVideoAdapter()
    /**
     * The last page number shown. It starts at 1, so an early load-more asks for page 2.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_hd_video

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = HdVideoFragmentBinding.bind(view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The position indexes adapter.data directly, which matches because this list has no
        // header.
        adapter.setOnItemClickListener { _, _, position -> ArouterNavigator.toPlay(adapter.data[position].vid) }
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
    }

    override fun observeData() {
        // Type "4" watches the liked LiveData; every other value, "1" included, watches history.
        val pages = if (arguments?.getString("type") == "4") videoVm.likedVideos else videoVm.historyVideos
        pages.observe(viewLifecycleOwner) { showPage(it) }
        videoVm.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh(false)
            adapter.loadMoreModule.loadMoreFail()
            ToastUtils.showShort(it.errorMessage)
        }
        load(1)
    }

    private fun load(pageNum: Int) {
        // A type other than "1" or "4", or no arguments at all, requests nothing. The list then
        // stays empty while the history LiveData is still observed.
        when (arguments?.getString("type")) {
            "1" -> videoVm.loadHistoryVideos(pageNum.toString())
            "4" -> videoVm.loadLikedVideos(pageNum.toString())
        }
    }

    private fun showPage(result: PageBean<VideoAndAd>) {
        // page follows the server's current value. For example, after page 2 arrives, load-more
        // asks for "3".
        page = result.current
        adapter.showPage(result, binding.refreshLayout)
    }

    class RecordVideoAdapter : BaseQuickAdapter<VideoAndAd, BaseViewHolder>(R.layout.item_user_record), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: VideoAndAd) {
            holder.getView<ImageView>(R.id.iv_cover).load(item.screenShot)
            holder.setText(R.id.tv_title, item.title)
        }
    }
}
