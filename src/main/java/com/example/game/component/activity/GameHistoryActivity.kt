/*
 * Lists the user's game history one page at a time. Pull-to-refresh and the adapter's load-more
 * both end in loadData. The reply arrives in historyLiveData, where it either replaces or extends
 * the list depending on whether a load-more is in progress, then ends the refresh and sets the
 * paging state. lastPagingBean keeps the latest reply so the next page number can be derived. The
 * first page is requested once the observers are attached.
 */
package com.example.game.component.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.example.game.R
import app.binding.ActivityGameHistoryBinding
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.GameDetail
import app.adapter.RecordAdapter
import app.route.HistoryLoadMoreListener
import clicks.ClickHandler
import clicks.HistoryRefreshListener
import app.adapter.LinearSpacingDecoration
import delegate.ViewBindingDelegate
import viewmodel.GameViewModel
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/game/history")
class GameHistoryActivity : MChatActivity() {
    /**
     * Starts empty; only the history observer fills it.
     */
    val adapter =
        RecordAdapter(ArrayList(), 0)

    /**
     * The latest page reply; its current_page is the base for the next request.
     */
    private var lastPagingBean: BasePagingBean<GameDetail>? = null
    private var historyViewModel: GameViewModel? = null
    private val binding by ViewBindingDelegate(ActivityGameHistoryBinding::class.java, this)

    override fun getLayoutId(): Int {
        return R.layout.activity_game_history
    }

    override fun initView(bundle: Bundle?) {
        setupTitleBar(binding)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GameHistoryActivity.adapter
            this@GameHistoryActivity.adapter.loadMoreModule.apply {
                // Load-more fires automatically once scrolling comes within 15 items of the list's
                // end.
                preLoadNumber = 15
                isAutoLoadMore = true
                setOnLoadMoreListener(HistoryLoadMoreListener(this@GameHistoryActivity))
                isEnableLoadMore = true
            }
            this@GameHistoryActivity.adapter.setOnItemClickListener(ClickHandler(this@GameHistoryActivity))
            addItemDecoration(LinearSpacingDecoration())

        }
        binding.refreshLayout.apply {
            setOnRefreshListener(HistoryRefreshListener(this@GameHistoryActivity))
            setEnableRefresh(true)
            // The refresh layout's own load-more is off; paging at the end comes only from the
            // adapter module.
            setEnableLoadMore(false)
        }


    }

    override fun initViewModel() {
        // The !! throws if getViewModel returns null.
        historyViewModel = getViewModel(GameViewModel::class.java)!!

    }

    override fun observeViewModel() {
        historyViewModel?.errorLiveData?.observe(this, Observer {
            dismissLoading()
            val e = it as ApiException
            ToastUtils.showShort(e.errorMessage)
        })

        historyViewModel?.historyLiveData?.observe(this, Observer {
            // An unchecked cast; the element type is not verified at runtime.
            val data = it as BasePagingBean<GameDetail>
            dismissLoading()
            val b = data.data
            lastPagingBean = data
            adapter?.apply {
                // isRefresh picks setList or addData; both receive the icon-cleaned items.
                if (isRefresh) {
                    setList(processIcons(b))
                } else {
                    addData(processIcons(b))
                }
                finishPaging(
                    binding.refreshLayout,
                    loadMoreModule,
                    data
                )
                checkEmpty(this, 1)
            }
        })

        // Runs after both observers are attached, so the first page's reply has somewhere to go.
        loadData(true)
    }

    fun loadData(isFirstPage: Boolean) {
        // Example: after a reply with current_page 3 this asks for page 4; with no reply yet, or
        // on refresh, it asks for page 1.
        val current = if (isFirstPage) 1 else lastPagingBean?.current_page?.plus(1) ?: 1
        historyViewModel?.let { model ->
            val repository = model.repository
            val liveData = model.historyLiveData
            // The reply is set on historyLiveData, which runs the history observer above.
            repository.request({ repository.getGameHistory(current) }, { liveData.value = it })
        }
    }

    /** A page that arrives while the list's end is not loading more replaces the list. */
    private val isRefresh get() = adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading

    /** Ends the pull-to-refresh; the list's end loads more until the last page has come. */
    private fun finishPaging(refreshLayout: RefreshLayout, module: BaseLoadMoreModule, page: BasePagingBean<*>) {
        // Called for load-more pages too, so any active refresh indicator is always stopped.
        refreshLayout.finishRefresh()
        // Example: current_page 5 with last_page 5 ends paging; current_page 2 with last_page 5
        // allows another load.
        if (page.current_page >= page.last_page) module.loadMoreEnd() else module.loadMoreComplete()
    }

    private fun checkEmpty(adapter: BaseQuickAdapter<*, *>, state: Int) = refreshListState(adapter, state)

    /**
     * Changes the items in place and returns the same list, e.g. an icon stored as "\"a.png\""
     * becomes a.png.
     */
    private fun processIcons(data: List<GameDetail>): List<GameDetail> {
        data.forEach { gameDetail ->
            // 先去除双引号
            gameDetail.game_icon = gameDetail.game_icon.replace("\"", "")
            // 再去除反斜杠
            gameDetail.game_icon = gameDetail.game_icon.replace("\\", "")

        }
        return data
    }
}
