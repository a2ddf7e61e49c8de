/*
 * Shows a paged, pull-to-refresh list of anchor videos for the tag passed under the "type"
 * argument, with a banner header above the list. observeData registers observers on
 * MainViewModel's error, bannersPage and anchorPage LiveData, then asks for the tag's banners and
 * for page 1. loadPage posts each repository result to anchorPage, and showPage either replaces or
 * extends the adapter's list and hands the page to LoadMoreHelper. Both pull-to-refresh and the
 * adapter's load-more go through loadPage, and the last page shown, kept in page, sets the number
 * of the next request. binding is assigned in onCreateView, so onViewCreated and showPage must run
 * after it.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoAdapter
import app.base.BaseFragment
import app.binding.AnchorVideoBinding
import paging.LoadMoreHelper
import repository.AgentIncomeRepository
import app.viewmodel.MainViewModel
import com.simple.player.R
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import com.simple.player.view.AdHeaderView

class AnchorVideoFragment : BaseFragment() {

    private lateinit var binding: AnchorVideoBinding
    private lateinit var videoVm: MainViewModel
    private lateinit var adHeaderView: AdHeaderView

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    var page: PageBean<AnchorListBean>? = null
    private var adapter = VideoAdapter()
    private val pageLoader = LoadMoreHelper()
    private var tags: TagsListBean? = null

    /**
     * Inflates without attaching and adds the view to the container only when attachToRoot is
     * true, so it is never attached twice; the binding is stored for the later methods.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        inflater.inflate(R.layout.fragment_anchor_video, container, false).also {
            if (attachToRoot) {
                container?.addView(it)
            }
        }.let {
            AnchorVideoBinding.bind(it).also { viewBinding -> binding = viewBinding }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no "type" argument tags stays null, and then neither the banner request nor
        // loadPage sends anything, so the list stays empty.
        tags = arguments?.getParcelable("type") as TagsListBean?
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The empty view is set on the adapter before the adapter is attached to the
            // RecyclerView.
            this@AnchorVideoFragment.adapter.setEmptyView(emptyView())
            adapter = this@AnchorVideoFragment.adapter
        }
        adHeaderView = requireContext().let {
            AdHeaderView(it).also { v -> v.setLifecycleRegistry(lifecycle) }
        }
        adapter.addHeaderView(adHeaderView)
        adapter.setOnItemClickListener { _, v, position -> app.click.DispatchingClickListener(adapter.data[position]).onClick(v) }
        binding.recyclerView.addItemDecoration(AnchorVideoItemDecoration())
        // Load-more fires when 5 items remain before the end, and also when the first page does
        // not fill the screen; each trigger asks loadPage for the next page.
        adapter.loadMoreModule.apply {
            preLoadNumber = 5
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener { loadPage(false) }
            isEnableLoadMore = true
        }
        binding.refreshLayout.apply {
            setOnRefreshListener { loadPage(true) }
            setEnableRefresh(true)
            // Paging runs through the adapter's load-more module, so the refresh layout's own
            // load-more is turned off.
            setEnableLoadMore(false)
        }
        showContent(binding.rltRoot)
    }

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVm.error.observe(this, VideoErrorObserver(this))
        videoVm.bannersPage.observe(this, BannersPageObserver(this))
        videoVm.anchorPage.observe(this, AnchorPageObserver(this))
        showDialog()
        tags?.let {
            videoVm.loadBanners("1", tagId = it.tid.toString())
        }
        loadPage(true)
    }

    private fun loadPage(refresh: Boolean) {
        tags?.let {
            // A refresh always asks for page 1; otherwise the next page follows the last one
            // shown, e.g. current 3 gives 4, and no page yet gives 1.
            val pageNumber = if (refresh) 1 else 1 + (page?.current ?: 0)
            val pageNum = pageNumber.toString()
            val repository: AgentIncomeRepository = videoVm.repository
            val liveData: MutableLiveData<PageBean<AnchorListBean>> = videoVm.anchorPage
            // Request one page of 10 entries and post the result to anchorPage
            repository.launch({ repository.getAnchorVideos(pageNum, "10") }, { result -> liveData.postValue(result) }, null)
        }
    }

    /** A page of actors: page 1 replaces the list, later pages are appended. */
    fun showPage(value: PageBean<AnchorListBean>) {
        page = value
        // Any page with current 0 or 1 replaces the list, so a refresh clears older pages; higher
        // pages are appended, e.g. current 2 adds its records after page 1's.
        if (value.current <= 1) adapter.setList(value.records) else adapter.addData(value.records)
        binding.refreshLayout.finishRefresh()
        // The page goes to LoadMoreHelper together with the adapter's load-more module only after
        // its records are in the adapter.
        pageLoader.bind(adapter.loadMoreModule, value)
    }

    /**
     * Hands the banner records to the header view added in onViewCreated, so this must not run
     * before onViewCreated.
     */
    fun showBanners(records: List<BannersListBean>) = adHeaderView.setBannerData(records)
}
