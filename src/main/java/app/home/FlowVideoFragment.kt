/*
 * Shows one tag's videos in a two-column grid under a banner header, and loads more pages as the
 * user scrolls. The tag comes from the "type" argument read in onViewCreated, and loadData does
 * nothing until it is set. Pages that load go to PageDataObserver, which stores pageData and fills
 * videoAdapter, while failures go to liveDataVideoList. Both paths then bind refreshHelper, with
 * the page or with null, and set the adapter state.
 */
package app.home

import app.ext.CoroutineUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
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
import app.adapter.VideoListAdapter2
import app.banner.BannerLoadCoroutine
import app.banner.BannerPageHolder
import coroutine.tryCatch

class FlowVideoFragment : BaseFragment() {

    lateinit var binding: FlowVideoFragmentBinding
    lateinit var adHeaderView: AdHeaderView
    var viewModel: MainViewModel? = null
    /**
     * Holds the last page received; its current number is the base for the next load-more request.
     */
    var pageData: PageBean<VideoAndAd>? = null
    var tagsBean: TagsListBean? = null
    var liveDataVideoList: (suspend (ApiException) -> Unit)? = null

    val videoAdapter = VideoListAdapter2(java.util.ArrayList())
    val refreshHelper = LoadMoreHelper()

    override fun initViewModel() {
        viewModel = createViewModel(MainViewModel::class.java)
    }

    override fun observe() {
        viewModel?.mErrorEvent?.observe(this, Observer {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
        })
        viewModel?.bannersPage?.observe(this, Observer {
            // The banner coroutine only starts when records are non-empty, but setBannerData below
            // runs either way, so an empty result still reaches the header.
            if (!it.records.isNullOrEmpty()) {
                lifecycleScope.tryCatch(
                    BannerLoadCoroutine(BannerPageHolder(it.records))
                )
            }
            adHeaderView.setBannerData(it.records)
        })

        liveDataVideoList = {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
            refreshHelper.bindRefresh(binding.srl, videoAdapter.loadMoreModule, null)
            updateAdapterState(videoAdapter, 3)
        }

        viewModel?.videoPage?.observe(this, PageDataObserver(this))
        //获取轮播图
        showDialog()
        // Banners and videos are requested only when a tag is already set; with no tag, neither
        // loads, yet showDialog above has still run.
        tagsBean?.let { b ->
            viewModel?.loadBanners("1", tagId = b.tid.toString())
        }
        loadData(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        binding = FlowVideoFragmentBinding.inflate(inflater, container, attachToRoot)
        return binding.root
    }

    fun loadData(isAll: Boolean) {
        val b = tagsBean ?: return
        // A full load always asks for page 1; otherwise the next page follows the last one
        // received, e.g. current 3 gives "4", and with no page yet it gives 1.
        val page = if (isAll) 1 else (pageData?.current ?: 0) + 1
        viewModel?.loadVideoPage(
            page.toString(),
            categoryId = b.tid.toString(),
            onError = liveDataVideoList
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tagsBean = arguments?.getParcelable("type")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(VideoGridItemDecoration(this))
        binding.recyclerView.adapter = videoAdapter
        adHeaderView = AdHeaderView(requireContext())
        // The cast relies on the fragment's lifecycle being a LifecycleRegistry, as AndroidX
        // fragments provide, so the header follows the fragment's lifecycle.
        adHeaderView.setLifecycleRegistry(lifecycle as LifecycleRegistry)
        videoAdapter.addHeaderView(adHeaderView)
        videoAdapter.loadMoreModule.run {
            // Load-more fires while five items remain before the end, so the next page is
            // requested before the user reaches the bottom.
            preLoadNumber = 5
            setOnLoadMoreListener { loadData(false) }
            isAutoLoadMore = true
        }
        videoAdapter.setOnItemClickListener(ClickHandler(this))

        binding.srl.setOnRefreshListener { loadData(true) }
        binding.srl.setEnableLoadMore(true)
        // Pull-to-refresh is off while load-more stays on, so the refresh listener above runs only
        // if refresh is later enabled.
        binding.srl.setEnableRefresh(false)
        initErrorView(binding.rltRoot)
    }

}
