/*
 * One listener class serves both paging triggers of VideoListFragment. Both callbacks pass the
 * same flag, kind == 1, to loadVideos, so kind alone decides the flag, whichever callback fired.
 */
package app.home

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Paging of [fragment]'s videos: [kind] 0 is the list end loading the next page, 1 the pull-to-refresh reloading page 1. */
class VideoPageListener(private val fragment: VideoListFragment, private val kind: Int) : OnLoadMoreListener, OnRefreshListener {
    override fun onLoadMore() = fragment.loadVideos(kind == 1)

    override fun onRefresh(refreshLayout: RefreshLayout) = fragment.loadVideos(kind == 1)
}
