/*
 * Tracks one load-more module and tells a refresh from a load-more by whether that module is
 * loading. Every alias funnels into bindPage, which records the module and settles its state. The
 * extension below does the same for an adapter directly, choosing between replacing and appending
 * by page number.
 */
package paging

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.simple.player.bean.PageBean

/**
 * A paged list's state: a page that arrives while the list's end is not loading more is a first
 * page (the list is replaced); after each page the load-more module completes, or ends when the
 * page came back empty. Its members stand under the names the screens call.
 */
class LoadMoreHelper {
    /**
     * The module last passed in; null until the first bind, which makes isRefresh true.
     */
    private var module: BaseLoadMoreModule? = null

    /** Cleared by the load-more callbacks before they ask for the next page. */
    @JvmField
    var isLoadMore = false

    /**
     * Example: while the status is Loading this is false, so a page arriving then counts as a next
     * page; before any bind it is true.
     */
    val isRefresh get() = module?.loadMoreStatus != LoadMoreStatus.Loading
    val refresh get() = isRefresh
    val refreshing get() = isRefresh

    fun bindPage(module: BaseLoadMoreModule, page: PageBean<*>?) {
        this.module = module
        // A null page and an empty records list both end loading, so the list stops asking for
        // more.
        if (page == null || page.records.isEmpty()) module.loadMoreEnd() else module.loadMoreComplete()
    }

    fun finishLoad(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)
    fun onPageLoaded(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)
    fun updateState(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)
    fun updateLoadMore(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)
    fun update(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)
    fun bind(module: BaseLoadMoreModule, page: PageBean<*>?) = bindPage(module, page)

    /** Ends the pull-to-refresh, then as [bindPage]. */
    fun bindRefresh(refreshLayout: RefreshLayout, module: BaseLoadMoreModule, page: PageBean<*>?) {
        // Ends the pull first, even when the page is empty.
        refreshLayout.finishRefresh()
        bindPage(module, page)
    }
}

/**
 * Puts [page] into the list: page 1 replaces it, a later page is appended. Then [refresh] ends, and
 * the load-more end completes, or ends when the page came back empty.
 */
fun <T> BaseQuickAdapter<T, *>.showPage(page: PageBean<T>, refresh: RefreshLayout) {
    // Example: current 1 or 0 replaces the list, current 2 appends to it.
    if (page.current <= 1) setList(page.records) else addData(page.records)
    refresh.finishRefresh()
    // loadMoreModule needs the adapter to implement LoadMoreModule.
    if (page.records.isEmpty()) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
}
