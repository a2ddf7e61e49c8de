/*
 * Shows the user's withdrawal history as a paged list that grows as the user scrolls. loadPage
 * sends a request for one page of 10 records, and the result is posted into the view model's
 * withdrawHistory LiveData. The observer on that LiveData stores the page and either replaces or
 * extends the adapter data, depending on loadMoreHelper.refresh. observeViewModel registers its
 * observers and then starts the first load. page keeps the last response so loadPage can work out
 * which page comes next.
 */
package com.simple.player.component.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.glue.MultiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.WithdrawHistoryBean
import com.simple.player.databinding.ActivityWithdrawHistoryBinding
import paging.LoadMoreHelper
import app.adapter.RecordAdapter
import repository.WithdrawHistoryRequestBlock
import repository.WithdrawHistoryResultBlock
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel

/**
 * 提现记录
 */
@Route(path = "/player/withdraw_history")
class WithdrawHistoryActivity : MChatActivity() {

    /**
     * Assigned in initViewModel; observeViewModel and loadPage read it, so reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel

    val binding: ActivityWithdrawHistoryBinding by ViewBindingDelegate(ActivityWithdrawHistoryBinding::class.java, this)

    /**
     * Null until the first response arrives; a non-first loadPage then falls back to current 0 and
     * asks for page 1.
     */
    var page: PageBean<WithdrawHistoryBean>? = null
    /**
     * Starts empty and is filled only by the withdrawHistory observer.
     */
    val adapter = RecordAdapter(ArrayList(), 3)
    @JvmField
    val loadMoreHelper = LoadMoreHelper()

    override fun getLayoutId() = R.layout.activity_withdraw_history

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.VERTICAL, false)
        adapter.setEmptyView(getEmptyView())
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule().also {
            // Auto load-more fires when scrolling comes within 5 items of the end of the list.
            it.setPreLoadNumber(5)
            it.isAutoLoadMore = true
            it.setOnLoadMoreListener(MultiCallback(this))
            it.setEnableLoadMore(true)
        }
    }

    override fun initViewModel() {
        viewModel = createViewModel(MainViewModel::class.java)!!
    }

    override fun observeViewModel() {
        viewModel.error.observe(this) {
            this.hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        viewModel.withdrawHistory.observe(this) {
            page = it
            // A refresh replaces the whole list, so a reload does not show duplicate records;
            // otherwise the new page is appended.
            if (loadMoreHelper.refresh) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            loadMoreHelper.bindPage(adapter.loadMoreModule(), it)
            this.refreshListState(adapter, 1)
        }
        loadPage()
    }

    fun loadPage(isFirst: Boolean = true) {
        // For example, isFirst gives "1", and a stored page with current 3 gives "4"; both page
        // and size go to the request as strings.
        val page = (if (isFirst) 1 else (this.page?.current ?: 0) + 1).toString()
        val size = 10.toString()
        val repository = viewModel.repository
        repository.request(
            WithdrawHistoryRequestBlock(page, size, repository, null),
            WithdrawHistoryResultBlock(viewModel.withdrawHistory, null)
        )
    }
}
