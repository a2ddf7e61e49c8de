/*
 * Lists an agent's income records page by page. observeData starts a refresh with page 1. Each
 * page that arrives is stored in pageData and either replaces the list or is appended to it,
 * depending on pageLoadHelper's refresh flag; the helper then updates the load-more state.
 * Scrolling near the end triggers loadPage(false), which asks for the page after the last one
 * received.
 */
package com.simple.player.component.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.PageBean
import com.simple.player.databinding.ActivityAgentIncomeBinding
import app.adapter.RecordAdapter
import delegate.ViewBindingDelegate
import paging.LoadMoreHelper
import app.viewmodel.MainViewModel

/**
 * Description: 代理收益
 *
 */
@Route(path = "/player/agent_income")
class AgentIncomeActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityAgentIncomeBinding::class.java, this)
    /**
     * Last page received. Its current number is the base for the next request.
     */
    private var pageData: PageBean<AgentIncomeBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_income
    }

    override fun initView(savedInstanceState: Bundle?) {
        attachBinding(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(getEmptyView())
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.apply {
            // Load more fires when the list is within 5 items of its end.
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener { loadPage(false) }
            isEnableLoadMore = true
        }
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }

        videoVM.agentIncomePage.observe(this) {
            pageData = it
            val adapter = this.adapter
            if (pageLoadHelper.isRefresh) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            pageLoadHelper.updateState(adapter.loadMoreModule, it)
            showEmptyState(adapter, 1)
        }

        loadPage(true)
    }

    private lateinit var videoVM: MainViewModel

    /**
     * Page size is fixed at 10. Example: a refresh asks for page 1; with pageData.current at 3 the
     * next call asks for 4; before any page has arrived it asks for 1.
     */
    fun loadPage(refresh: Boolean = false) {
        val page = if (refresh) {
            1
        } else {
            (pageData?.current ?: 0) + 1
        }

        videoVM.loadAgentIncomePage(page.toString(), "10")
    }

    private val adapter = RecordAdapter(ArrayList(), 1)
    @JvmField
    val pageLoadHelper = LoadMoreHelper()
}
