/*
 * Shows a paged list of child records. observeData registers observers on the shared MainViewModel
 * and then requests page 1. Each page that arrives in childPage either replaces or extends the
 * adapter's list. Later pages are requested through loadVideos, which counts on from the page last
 * received, and paginationHelper decides which of the two list updates applies. initViewModel must
 * have set videoVM before observeData or loadVideos run, because lateinit throws on any earlier
 * read.
 */
package com.simple.player.component.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.glue.MultiCallback
import app.adapter.RecordAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.PageBean
import com.simple.player.http.ApiException
import app.binding.ActivitySubordinateBinding
import paging.LoadMoreHelper
import repository.FetchChildList
import repository.PostChildList
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel

@Route(path = "/player/subordinate")
class SubordinateActivity : MChatActivity() {

    private val bindingDelegate = ViewBindingDelegate(ActivitySubordinateBinding::class.java, this)

    private val binding: ActivitySubordinateBinding by bindingDelegate

    private lateinit var videoVM: MainViewModel

    private val adapter = RecordAdapter(mutableListOf(), 2)
    @JvmField
    val paginationHelper = LoadMoreHelper()
    private var lastPage: PageBean<ChildListBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_subordinate
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        adapter.setEmptyView(getEmptyView())
        binding.recyclerView.adapter = adapter

        adapter.loadMoreModule.apply {
            // Load-more fires once scrolling comes within 5 items of the list end. The listener is
            // set before loading is enabled.
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@SubordinateActivity))
            isEnableLoadMore = true
        }
    }

    override fun initViewModel() {
        // The !! makes a missing view model fail here rather than at its first use.
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeData() {
        // 观察ViewModel的数据变化
        videoVM.apiError.observe(this@SubordinateActivity) { throwable ->
            val apiException = throwable as ApiException
            // Every posted error is cast to ApiException; any other type makes the cast throw. The
            // loading indicator is hidden before the toast.
            hideLoading()
            ToastUtils.showShort(apiException.errorMessage)
        }
        
        // lastPage is kept so that loadVideos can ask for the page after it.
        videoVM.childPage.observe(this@SubordinateActivity) { pageBean ->
            lastPage = pageBean
            
            // 更新适配器数据
            // A refresh load and a load-more load take separate paths, so the first page and later
            // pages are handled differently.
            if (paginationHelper.isRefresh) {
                adapter.setList(pageBean.records)
            } else {
                adapter.addData(pageBean.records)
            }
            
            paginationHelper.updateLoadMore(adapter.loadMoreModule, pageBean)
            
            // 处理成功结果
            refreshListState(adapter, 1)
        }
        
        // 初始加载第一页
        loadVideos(refresh = true)
    }

    fun loadVideos(refresh: Boolean) {
        // Page numbers are sent as strings with a fixed page size of "10". With lastPage.current =
        // 3, a load-more asks for "4". When no page has arrived yet, it asks for "1".
        val page = if (refresh) 1.toString() else (lastPage?.current?.plus(1) ?: 1).toString()
        val repository = videoVM.repository
        repository.request(
            FetchChildList(page, "10", repository, null),
            PostChildList(videoVM.childPage, null)
        )
    }
}
