/*
 * A two-column, paged video grid whose load picks one of two data sources. A "type" tag argument
 * asks the view model for that category's page; otherwise the repository fetches the user's videos
 * by kind and userCode. Both routes end in videoPage, whose observer records the page number and
 * hands the page to the adapter and the refresh layout. Pull-to-refresh reloads page 1, and the
 * adapter's load-more asks for the page after current. Errors end both with a failure and a toast.
 */
package fragment

import paging.showPage
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoListAdapter2
import app.base.BaseFragment
import app.binding.FragmentTopicVideoBinding
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.VideoAndAd

/**
 * A grid of videos, paged: those of the home tab in the "type" argument, or else those the
 * publisher "userCode" published ("kind" 5) or liked (6). A tap plays the video (online only).
 */
class TopicVideoFragment : BaseFragment() {
    companion object {
        /**
         * Only kind and userCode are set, never "type", so these instances always take the
         * repository route.
         */
        fun newInstance(kind: String, userCode: String) = TopicVideoFragment().apply {
            arguments = Bundle().apply {
                putString("kind", kind)
                putString("userCode", userCode)
            }
        }
    }

    private lateinit var binding: FragmentTopicVideoBinding
    private lateinit var videoVm: MainViewModel
    val videoAdapter = VideoListAdapter2(ArrayList())
    /**
     * The last page shown, 0 before any; load-more asks for current + 1, so page 3 follows page 2.
     */
    private var current = 0

    override fun getLayoutId() = R.layout.fragment_topic_video

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTopicVideoBinding.bind(view)
        binding.rcv.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcv.adapter = videoAdapter
        videoAdapter.setOnItemClickListener(ClickHandler(this))
        videoAdapter.loadMoreModule.setOnLoadMoreListener { load(current + 1) }
        binding.srl.setOnRefreshListener { load(1) }
        // Further pages come from the adapter's load-more module, not from the refresh layout.
        binding.srl.setEnableLoadMore(false)
    }

    override fun observeData() {
        videoVm.error.observe(viewLifecycleOwner) {
            binding.srl.finishRefresh(false)
            videoAdapter.loadMoreModule.loadMoreFail()
            ToastUtils.showShort(it.errorMessage)
        }
        videoVm.videoPage.observe(viewLifecycleOwner) { showPage(it) }
        load(1)
    }

    private fun load(page: Int) {
        val tag = arguments?.getParcelable<TagsListBean>("type")
        if (tag != null) {
            videoVm.loadVideoPage(page.toString(), categoryId = tag.tid.toString())
            return
        }
        val repository = videoVm.repository
        val kind = arguments?.getString("kind") ?: "5"
        val userCode = arguments?.getString("userCode") ?: ""
        // Each request asks for ten videos per page. The result is written into videoPage, so it
        // reaches showPage through the same observer as the tag route.
        repository.launch({ repository.requestUserVideos(kind, userCode, page.toString(), "10") }, { videoVm.videoPage.value = it })
    }

    private fun showPage(page: PageBean<VideoAndAd>) {
        current = page.current
        videoAdapter.showPage(page, binding.srl)
        updateAdapterState(videoAdapter, 1)
    }
}
