/*
 * Shows one actor's header (cover, name, remark) above a paged list of their videos, sortable by
 * three header columns. A tap on a column updates sortType and ascending, repaints all three
 * headers and reloads from page 1. loadData turns that sort state into a sort field and order
 * string and hands a request to the view model's repository, with results aimed at featuredVideos,
 * which ActorVideoObserver watches. Load-more events go through MultiCallback, and errors from the
 * request go to pendingState.
 */
package com.simple.player.component.activity

import views.ViewUtils
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ActorListAdapter
import clicks.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.view.TextImageView
import com.simple.player.R
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import app.binding.ActivityActorDetailsBinding
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import app.player.glue.MultiCallback
import coil.load
import paging.LoadMoreHelper
import repository.VideoListRequest
import repository.VideoListResult
import ui.ActorPendingState
import ui.ActorVideoObserver
import app.adapter.LinearSpacingDecoration
import app.viewmodel.MainViewModel
import ext.onClick
import com.blankj.utilcode.util.ColorUtils

@Route(path = "/player/actor_details")
class ActorDetailsActivity : MChatActivity() {

    @Autowired(name = "bean") @JvmField var anchor: AnchorListBean? = null
    var viewModel: MainViewModel? = null
    /**
     * Read only when loading more: a null value makes the next page 1, otherwise the next page is
     * current + 1.
     */
    var pageData: PageBean<VideoAndAd>? = null
    /**
     * Stays null until observeData sets it, and is passed to every launchRequest as the handler
     * for ApiException failures.
     */
    var pendingState: (suspend (ApiException) -> Unit)? = null
    /**
     * 0 means no column chosen yet, which makes loadData send empty sort and order strings;
     * lastSortType holds the previous column so a repeat tap can be detected.
     */
    var lastSortType = 0
    var sortType = 0
    val binding: ActivityActorDetailsBinding by ViewBindingDelegate(ActivityActorDetailsBinding::class.java, this)
    var videoAdapter: ActorListAdapter = ActorListAdapter(ArrayList(), 0)
    @JvmField
    val loadCallback: LoadMoreHelper = LoadMoreHelper()
    /**
     * True maps to "desc" in loadData and to the down arrow in refreshSortView.
     */
    var ascending = true

    override fun getLayoutId(): Int =
        R.layout.activity_actor_details

    override fun initView(savedInstanceState: Bundle?) {
        findTitleBar(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.recyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = videoAdapter
        // Load-more is configured here: preLoadNumber 5 with auto load-more on, and MultiCallback
        // as the listener, so loadData(false) can be reached without a manual trigger.
        val loadMoreModule = videoAdapter.loadMoreModule
        loadMoreModule.preLoadNumber = 5
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.setOnLoadMoreListener(MultiCallback(this))
        loadMoreModule.isEnableLoadMore = true
        videoAdapter.onItemClickListener = ClickHandler(this)
        binding.recyclerView.addItemDecoration(LinearSpacingDecoration())
        binding.ivCover.load(anchor?.actorShot)
        binding.tvName.text = anchor?.actName
        binding.tvRemark.text = anchor?.remark
    }

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        viewModel?.errorLiveData?.observe(this) {
            dismissDialog()
            ToastUtils.showShort(it.errorMessage)
        }
        // pendingState and both observers are set before the first loadData(true), so the first
        // request has an error handler and a receiver for its result.
        pendingState = ActorPendingState(this, null)
        viewModel?.featuredVideos?.observe(this, ActorVideoObserver(this))
        showLoading()
        loadData(true)
    }

    override fun bindClicks() {
        ViewUtils.onClick(binding.tivTime, binding.tivCount, binding.tivDuration) {
            when (it) {
                binding.tivTime -> selectSort(1)
                binding.tivCount -> selectSort(2)
                binding.tivDuration -> selectSort(3)
            }
        }
    }

    /**
     * Example: the first tap on tivCount sees sortType 2 and lastSortType 0, so ascending becomes
     * true and the request asks for "pv" with "desc". A second tap flips ascending to false, which
     * gives "asc". Tapping tivTime next resets ascending to true.
     */
    private fun selectSort(type: Int) {
        sortType = type
        // Same sort tapped again flips the order, a new sort starts descending
        if (sortType != lastSortType) {
            ascending = true
            lastSortType = sortType
        } else {
            ascending = !ascending
        }
        when (type) {
            1 -> {
                refreshSortView(binding.tivTime, true)
                refreshSortView(binding.tivCount, false)
                refreshSortView(binding.tivDuration, false)
            }
            2 -> {
                refreshSortView(binding.tivTime, false)
                refreshSortView(binding.tivCount, true)
                refreshSortView(binding.tivDuration, false)
            }
            3 -> {
                refreshSortView(binding.tivTime, false)
                refreshSortView(binding.tivCount, false)
                refreshSortView(binding.tivDuration, true)
            }
        }
        loadData(true)
    }

    private fun refreshSortView(view: TextImageView, selected: Boolean) {
        // The selected column gets dark text and a direction arrow. The other two get grey text
        // and the neutral icon, so exactly one column shows an arrow after any tap.
        val color = ColorUtils.getColor(if (selected) R.color.color_ff232323 else R.color.color_ff999999)
        view.textView.setTextColor(color)
        if (selected) {
            view.iconImageView.setImageResource(if (ascending) R.drawable.ic_sort_down else R.drawable.ic_sort_up)
        } else {
            view.iconImageView.setImageResource(R.drawable.ic_sort_normal)
        }
    }

    fun loadData(isRefresh: Boolean) {
        var orderType = "desc"
        val sort: String
        var currentPage = 1
        when (sortType) {
            1 -> {
                if (!ascending) {
                    orderType = "asc"
                }
                sort = "update_time"
            }
            2 -> {
                if (!ascending) {
                    orderType = "asc"
                }
                sort = "pv"
            }
            3 -> {
                if (!ascending) {
                    orderType = "asc"
                }
                sort = "duration"
            }
            else -> {
                orderType = ""
                sort = ""
            }
        }
        // A refresh always asks for page 1. A load-more with pageData.current 3 asks for page 4.
        if (!isRefresh) {
            currentPage = 1 + (pageData?.current ?: 0)
        }
        // With no view model the method returns without sending a request, so the loading state
        // from observeData is not cleared here.
        val vm = viewModel ?: return
        val pageNum = currentPage.toString()
        val actNo = anchor?.actNo ?: ""
        val repository = vm.repository
        repository.launchRequest(
            VideoListRequest(pageNum, "10", actNo, orderType, sort, repository, null),
            VideoListResult(vm.featuredVideos, null),
            pendingState
        )
    }
}
