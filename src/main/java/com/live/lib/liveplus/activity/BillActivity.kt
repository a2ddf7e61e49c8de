/*
 * Shows the user's bill records in a paged list with pull-to-refresh and load-more. The refresh
 * listener sets refreshIsFirst and asks BillViewModel for a page. The pagingData observer then
 * either replaces or appends rows according to that flag, keeps the page bean for the next page
 * number, and hands it to finishRefresh to close the refresh or load-more state. An error shows
 * its message as a toast and closes both states. The first page is requested in observeData, after
 * both observers are attached.
 */
package com.live.lib.liveplus.activity

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import adapters.BillAdapter
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.BasePagingBean
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityLiveBillBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import delegate.ViewBindingDelegate
import ext.onClick
import pay.BillViewModel

@Route(path = "/tourists/bill")
class BillActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityLiveBillBinding::class.java, this)
    private val adapter = BillAdapter()
    private var billViewModel: BillViewModel? = null
    /**
     * The last page received; its current_page decides which page the next load-more request asks
     * for.
     */
    private var lastPagingBean: BasePagingBean<*>? = null
    /** Whether the page being loaded replaces the list (page 1) or is appended. */
    var refreshIsFirst = true

    private val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refreshIsFirst = true
            billViewModel?.loadPage(1)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            refreshIsFirst = false
            // Before any page has arrived, load-more asks for page 1 (0 + 1); after page 3 has
            // arrived, it asks for page 4.
            val page: Int = (lastPagingBean?.current_page ?: 0) + 1
            billViewModel?.loadPage(page)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_live_bill

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvUserRecharge.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.rvUserRecharge.adapter = adapter
        getEmptyView().apply {
            setImage(R.drawable.ic_empty_no_data_note)
            setText("暂无账单数据")
        }
        adapter.setEmptyView(createEmptyView())
        // The empty view is installed here but switched off, so the adapter shows no empty
        // placeholder until isUseEmpty changes.
        adapter.isUseEmpty = false
    }

    override fun initViewModel() {
        billViewModel = getViewModel(BillViewModel::class.java)
    }

    override fun observeData() {
        binding.srl.setOnRefreshLoadMoreListener(refreshListener)
        billViewModel?.errorLiveData?.observe(this) {
            dismissLoading()
            val errorMessage = it.errorMessage ?: ""
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
            }
            // Passing null closes both the refresh and the load-more animation, because the failed
            // request could have been either one.
            finishRefresh(this, binding.srl, null)
            showStatusView(adapter, 3)
        }
        billViewModel?.pagingData?.observe(this) {
            dismissLoading()
            val list = it.data
            lastPagingBean = it
            // refreshIsFirst was set by the listener that started this request; the first load
            // from observeData relies on its default value of true.
            if (refreshIsFirst) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            finishRefresh(this, binding.srl, it)
            showStatusView(adapter, 1)
        }
        showLoading()
        billViewModel?.loadPage(1)
    }

    override fun setClickListeners() {
        onClick(binding.ivBack) {
            if (it === binding.ivBack) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun finishRefresh(billActivity: BillActivity, refreshLayout: SmartRefreshLayout, pagingBean: BasePagingBean<*>?) {
            if (pagingBean == null) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            } else {
                if (pagingBean.current_page >= pagingBean.last_page) {
                    if (billActivity.refreshIsFirst) {
                        refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (pagingBean.data.size < pagingBean.per_page) {
                        if (billActivity.refreshIsFirst) {
                            refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (billActivity.refreshIsFirst) {
                            refreshLayout.finishRefresh()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                        // Re-enabling load-more clears a no-more-data mark left by an earlier
                        // short page, for example once a pull-to-refresh brings back a full page.
                        refreshLayout.setEnableLoadMore(true)
                        refreshLayout.setNoMoreData(false)
                    }
                }
            }
        }
    }
}
