/*
 * Shows the user's recharge history as a paged list. loadData asks the repository for one page of
 * 10 records, and the result comes back on videoVm.rechargeHistory. The observer then replaces or
 * appends the rows, based on loadMoreHelper.isRefresh, and closes the load-more state. Later pages
 * are requested through the adapter's load-more listener, and the first page is requested at the
 * end of observeViewModels.
 */
package com.simple.player.component.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import callback.RechargeItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.databinding.ActivityRechargeHistoryBinding
import listadapter.ActorListAdapter
import app.player.glue.MultiCallback
import paging.LoadMoreHelper
import videorepository.RechargeHistoryRequest
import videorepository.RechargeHistoryResult
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import java.util.ArrayList

/**
 * 充值记录页面
 *
 */
@Route(path = "/player/recharge_history")
class RechargeHistoryActivity : MChatActivity() {
    private lateinit var videoVm: MainViewModel
    private val binding by ViewBindingDelegate(ActivityRechargeHistoryBinding::class.java, this)
    private val adapter = ActorListAdapter(ArrayList(), 1)
    /**
     * Holds the last page received; its current field is used to work out the next page number.
     */
    private var pageBean: PageBean<RechargeHistoryBean>? = null
    @JvmField
    val loadMoreHelper = LoadMoreHelper()

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(getEmptyView())
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = RechargeItemClickListener.INSTANCE
        adapter.loadMoreModule.apply {
            // Starts loading the next page while 5 items are still left below the visible ones,
            // and does so without a manual trigger.
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@RechargeHistoryActivity))
            setEnableLoadMore(true)
        }
    }

    override fun initViewModel() {
        videoVm = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeViewModels() {
        videoVm.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        videoVm.rechargeHistory.observe(this) {
            pageBean = it
            // A refresh replaces the whole list, and any other load appends the new records to the
            // existing ones.
            if (loadMoreHelper.isRefresh) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            loadMoreHelper.finishLoad(adapter.loadMoreModule, it)
            refreshListState(adapter, 1)
        }
        // Requests page 1 as a refresh once the observers are attached.
        loadData(true)
    }

    fun loadData(isRefresh: Boolean) {
        // A refresh always asks for page 1. Otherwise the page is current + 1, so after page 3 it
        // asks for 4, and with no page loaded yet it asks for 1.
        var pageNum = 1
        if (!isRefresh) {
            pageNum = 1 + (pageBean?.current ?: 0)
        }
        val pageNumText = pageNum.toString()
        val repository = videoVm.repository
        val liveData = videoVm.rechargeHistory
        // The page number and the page size "10" are passed as strings.
        repository.request(RechargeHistoryRequest(pageNumText, "10", repository, null), RechargeHistoryResult(liveData, null))
    }
}
