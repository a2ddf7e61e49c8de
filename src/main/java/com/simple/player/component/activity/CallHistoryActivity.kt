/*
 * Shows video entries in a two-column grid that grows page by page, with pull-to-refresh and
 * load-more at the end of the list. observeData subscribes to the view model's categoryVideoList
 * and then requests the first page. Each page that arrives replaces the list or is appended to it,
 * depending on isRefresh, and handlePaging then updates the refresh and load-more states. pageData
 * keeps the latest page so that loadData can work out the next page number. The view model must be
 * set first, because every use goes through the nullable viewModel and does nothing while it is
 * null.
 */
package com.simple.player.component.activity

import adapters.PagingAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.glue.MultiCallback
import click.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.BasePagingBean
import com.simple.player.R
import com.simple.player.bean.VideoListBean
import com.simple.player.databinding.ActivityCallHistoryBinding
import datasource.RequestPage
import datasource.StorePage
import ui.RefreshListener
import app.adapter.GridSpacingDecoration
import viewbinding.ViewBindingDelegate
import app.viewmodel.VideoViewModel

@Route(path = "/player/buy_history")
class CallHistoryActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityCallHistoryBinding::class.java, this)

    private var viewModel: VideoViewModel? = null
    val adapter = PagingAdapter(R.layout.adapter_wh169_222, mutableListOf())
    /**
     * Latest page received, null until the first response; loadData reads its current_page, so
     * while it is null every request asks for page 1.
     */
    private var pageData: BasePagingBean<VideoListBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_call_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        attachBinding(binding)
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.apply {
            // The adapter's load-more fires once the user scrolls within 15 items of the list's
            // end.
            preLoadNumber = 15
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@CallHistoryActivity))
            isEnableLoadMore = true
        }
        adapter.setOnItemClickListener(ClickHandler(this))
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this@CallHistoryActivity))
        binding.refreshLayout.setEnableRefresh(true)
        // The refresh layout's own load-more stays off, so paging at the end comes only from the
        // adapter's load-more module.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initViewModel() {
        viewModel = getViewModel(VideoViewModel::class.java)!!
    }

    override fun observeData() {
        // The cast requires every posted error to be an ApiException; any other type makes it
        // throw.
        viewModel?.errorLiveData?.observe(this) { hideLoading(); ToastUtils.showShort((it as ApiException).errorMessage) }

        viewModel?.categoryVideoList?.observe(this) {
            hideLoading()
            val data = it.data
            pageData = it
            // With no load-more in progress the page replaces the list, so a refresh drops old
            // rows; during load-more it is appended.
            if (isRefresh) adapter.setList(data) else adapter.addData(data)
            handlePaging(binding.refreshLayout, adapter.loadMoreModule, it)
            showEmptyState(adapter, 1)
        }
        // Runs after the observers are registered, so the first page is handled by the observer
        // above.
        loadData(true)
    }

    /** A page that arrives while the list's end is not loading more is a first page. */
    private val isRefresh get() = adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading

    fun loadData(refresh: Boolean) {
        // first page on refresh, otherwise the page after the last loaded one
        val page = 1 + (if (refresh) 0 else pageData?.current_page ?: 0)
        viewModel?.apply {
            val repo = repository
            // The page number travels as text, and the result is handled by the categoryVideoList
            // observer.
            repo.launchRequest(RequestPage("$page", repo, null), StorePage(categoryVideoList, null))
        }
    }

    /** Cleared by the load-more callback before it asks for the next page. */
    @JvmField
    var isLoadMore = false
}
