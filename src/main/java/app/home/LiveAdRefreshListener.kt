/*
 * A combined refresh and load-more listener for the live page's refresh layout.
 */
package app.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** Pulling the live page reloads its ad list and banners. */
class LiveAdRefreshListener(private val fragment: LiveAdFragment) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.reload()
        // finishRefresh runs right after reload is called, not when its data arrives, so the
        // spinner ends at once.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more does nothing except end its own indicator.
        refreshLayout.finishLoadMore()
    }
}
