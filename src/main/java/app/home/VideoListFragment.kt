/*
 * Shows a paged video list for the tag passed as the "type" argument, with an ad header row,
 * pull-to-refresh and load-more. onViewCreated wires the adapter and listeners, and
 * observeViewModel registers MainViewModel observers and requests banners and the first page.
 * Child clicks set selectedPosition, which the focus and like observers use to toggle one row.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.http.ApiException
import com.simple.player.view.AdHeaderView
import app.binding.FlowVideoFragmentBinding
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import paging.LoadMoreHelper
import app.base.BaseFragment
import app.adapters.VideoListAdapter
import app.common.BannerLoadCoroutine
import app.common.BannerPageHolder
import coroutine.tryCatch

class VideoListFragment : BaseFragment() {
    private lateinit var binding: FlowVideoFragmentBinding
    private lateinit var adHeader: AdHeaderView
    var videoVm: MainViewModel? = null
    private var videoPage: PageBean<VideoAndAd>? = null
    private var tagsInfo: TagsListBean? = null
    var selectedPosition = -1

    /**
     * Set to handleErrors in observeViewModel and passed as onError to loadVideoPage; a loadVideos
     * call made before that assignment passes null.
     */
    private var errorHandler: (suspend (ApiException) -> Unit)? = null

    var adapter = VideoListAdapter(mutableListOf(), 0)
    private val loadMoreHelper = LoadMoreHelper()

    companion object {
        private const val PAGE_START = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = FlowVideoFragmentBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    override fun observeViewModel() {
        val videoVm = videoVm
        videoVm?.apiError?.observe(this) {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        videoVm?.bannersPage?.observe(this) {
            val records = it.records
            if (!records.isNullOrEmpty()) {
                this@VideoListFragment.lifecycleScope.tryCatch(BannerLoadCoroutine(BannerPageHolder(records)))
            }
            adHeader.setBannerData(it.records)
        }
        // Reads the row that VideoItemClickListener stored in selectedPosition before it called
        // loadUserCheck.
        videoVm?.userCheckResult?.observe(this) {
            val adapterPo = adapter.data[selectedPosition]
            adapterPo.isFocus = !adapterPo.isFocus!!
            // notifyItemChanged takes an adapter position, so the data index is shifted by one
            // when adapter.hasHeaderLayout(). Payload 1 keeps this update apart from the thumb update,
            // which uses 2.
            adapter.notifyItemChanged(
                selectedPosition + if (adapter.hasHeaderLayout()) 1 else 0,
                1
            )
        }
        videoVm?.isSubscribed?.observe(this) {
            val adapterPo = adapter.data[selectedPosition]
            // isThumb false with 10 thumbs becomes true with 11, and true with 10 becomes false
            // with 9; null thumbs becomes 0. A null isThumb changes nothing, but the row is still
            // redrawn with payload 2.
            if (adapterPo.isThumb != null) {
                adapterPo.isThumb = !adapterPo.isThumb!!
                adapterPo.thumbs = if (adapterPo.thumbs != null) {
                    if (adapterPo.isThumb!!) adapterPo.thumbs!! + 1 else adapterPo.thumbs!! - 1
                } else 0
            }

            adapter.notifyItemChanged(
                selectedPosition + if (adapter.hasHeaderLayout()) 1 else 0,
                2
            )
        }
        // Assigned before the loadVideos call below, so the first request already carries an error
        // callback.
        errorHandler = ::handleErrors
        videoVm?.videoPage?.observe(this) { page -> handleVideoPage(page) }

        showLoading()
        // 直接加载
        tagsInfo?.let {
            videoVm?.loadBanners(
                "1",
                tagId = it.tid.toString()
            )
        }

        // 直接加载
        loadVideos(true)
    }

    private fun handleErrors(errors: ApiException) {
        this@VideoListFragment.apply {
            dismissLoading()
        }
    }

    private fun handleVideoPage(videoPage: PageBean<VideoAndAd>) {

        // Kept so that loadVideos can derive the next page number from its current field.
        this@VideoListFragment.videoPage = videoPage
        val adapter = adapter
        // A refresh replaces all rows; otherwise the records are appended after the existing ones.
        if (loadMoreHelper.isRefresh) {
            adapter.setList(videoPage.records)
        } else {
            adapter.addData(videoPage.records)
        }
        loadMoreHelper.onPageLoaded(adapter.loadMoreModule, videoPage)
        binding.refreshLayout.finishRefresh()
    }

    fun loadVideos(isRefresh: Boolean) {
        // If no tag was read from the arguments, no request is made.
        val typeIs = tagsInfo ?: return
        // A refresh asks for page 1; otherwise it asks for the next page, so current 3 gives 4 and
        // no loaded page gives 1.
        val page = if (isRefresh){
            1
        }else{
            (videoPage?.current ?: 0) + 1
        }
        videoVm?.loadVideoPage(page.toString(), categoryId = typeIs.tid.toString(), onError = errorHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tagsInfo = arguments?.getParcelable("type")
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@VideoListFragment.adapter
        }
        adHeader = AdHeaderView(requireContext())
        adHeader.setLifecycleRegistry(lifecycle)
        // Adding the header is what makes hasHeaderLayout() true in the notify calls.
        adapter.addHeaderView(adHeader)
        // 加载更多
        adapter.loadMoreModule.apply {
            // Load-more starts within 5 items of the end, and also when the first page does not
            // fill the screen.
            preLoadNumber = 5
            isEnableLoadMoreIfNotFullPage = true
            // Load-more and refresh share VideoPageListener and differ only in the second
            // argument, 0 here and 1 below.
            setOnLoadMoreListener(VideoPageListener(this@VideoListFragment, 0))
            isEnableLoadMore = true
        }
        adapter.setOnItemClickListener(ClickHandler(this))
        // 点击监听
        adapter.addChildClickViewIds(
            R.id.tiv_share,
            R.id.tiv_like,
            R.id.tv_focus
        )
        // Receives only the three child ids registered above.
        adapter.setOnItemChildClickListener(VideoItemClickListener(this))
        binding.refreshLayout.apply {
            setOnRefreshListener(VideoPageListener(this@VideoListFragment, 1))
            setEnableRefresh(true)
            // Paging is left to the adapter's load-more module.
            setEnableLoadMore(false)
        }

        addPadding(binding.rltRoot)
    }

    override fun initViewModel() {
        // While videoVm is null, observeViewModel registers nothing and loads are skipped.
        videoVm = getViewModel(MainViewModel::class.java)
    }


    val videoAdapter get() = adapter
}
