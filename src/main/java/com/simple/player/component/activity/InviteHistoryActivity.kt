/*
 * Lists invite-history records in a vertical list, loading ten per request and appending more as
 * the user nears the end. When a page arrives, loadMoreHelper.refreshing decides whether it
 * replaces the list or is appended. finishLoad then settles the load-more state, and
 * refreshListState updates the list view. pageData keeps the latest page so that loadData can
 * compute the next page number. There is no pull-to-refresh here; the first page is requested from
 * observeData.
 */
package com.simple.player.component.activity

import adapters.ListAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.glue.MultiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.PageBean
import com.simple.player.databinding.ActivityInviteHistoryBinding
import com.simple.player.http.ApiException
import datasource.RequestInviteHistory
import datasource.StoreInviteHistory
import paging.LoadMoreHelper
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel

@Route(path = "/player/invite_history")
class InviteHistoryActivity : MChatActivity() {

    private val binding by ViewBindingDelegate(ActivityInviteHistoryBinding::class.java, this)

    private lateinit var videoVM: MainViewModel
    /**
     * JvmField exposes the helper as a plain public field, with no getter.
     */
    @JvmField
    val loadMoreHelper = LoadMoreHelper()
    private val adapter = ListAdapter(mutableListOf())
    /**
     * Latest page received; while it is null, loadData asks for page 1.
     */
    private var pageData: PageBean<InviteHistoryBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(binding)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        // The empty view is set before the adapter is attached, so an empty result shows it
        // instead of a blank list.
        adapter.setEmptyView(createEmptyView())
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.apply {
            // Load-more fires once the user scrolls within 5 items of the end.
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@InviteHistoryActivity))
            isEnableLoadMore = true
        }
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        // The cast requires every posted error to be an ApiException; any other type makes it
        // throw.
        videoVM.errorLiveData.observe(this) { hideLoading(); ToastUtils.showShort((it as ApiException).errorMessage) }

        videoVM.inviteHistory.observe(this) {
            pageData = it
            // While refreshing, the records replace the list; otherwise they are added after the
            // existing rows.
            if (loadMoreHelper.refreshing) adapter.setList(it.records) else adapter.addData(it.records)
            // Called after the list is updated, so the helper sees the new page along with the
            // adapter's load-more module.
            loadMoreHelper.finishLoad(adapter.loadMoreModule, it)
            refreshListState(adapter, 1)
        }
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        // first page on refresh, otherwise the page after the last loaded one
        val page = 1 + (if (refresh) 0 else pageData?.current ?: 0)
        videoVM.apply {
            val repo = repository
            // Page number and page size of 10 are passed as text, and the result is handled by the
            // inviteHistory observer.
            repo.launchApi(RequestInviteHistory("$page", "10", repo, null), StoreInviteHistory(inviteHistory, null))
        }
    }
}
