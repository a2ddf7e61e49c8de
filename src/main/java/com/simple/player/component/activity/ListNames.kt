/*
 * Extension members that give the adapter and load-more module the names these screens call them
 * by, each forwarding to the library's own accessor. handlePaging then closes one paging round: it
 * ends the refresh first, and then marks the list as either finished or ready for the next page.
 */
package com.simple.player.component.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.live.lib.base.model.BasePagingBean
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The player screens' list helpers, under the names these screens call them by. */
var BaseQuickAdapter<*, *>.itemClickListener: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)

var BaseQuickAdapter<*, *>.onItemClickListener: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)

fun BaseLoadMoreModule.setPreLoadNumber(count: Int) {
    preLoadNumber = count
}

fun BaseLoadMoreModule.setEnableLoadMore(enable: Boolean) {
    isEnableLoadMore = enable
}

fun BaseQuickAdapter<*, *>.loadMoreModule() = loadMoreModule

/** After a page of a paged list: the pull-to-refresh ends, and the list's end loads more until the last page. */
fun handlePaging(refreshLayout: RefreshLayout, module: BaseLoadMoreModule, page: BasePagingBean<*>) {
    refreshLayout.finishRefresh()
    // Worked cases: with current_page 3 and last_page 3, loading more ends; with 2 of 5, it
    // completes and the next page can load; an empty page ends it, even on page 1.
    if (page.data.isEmpty() || page.current_page >= page.last_page) module.loadMoreEnd() else module.loadMoreComplete()
}
