/*
 * Receives each loaded video page and stores it on the fragment, where it is the base for the next
 * page number; it then either replaces or appends the adapter's items.
 */
package app.home

import androidx.lifecycle.Observer
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd

class PageDataObserver(private val fragment: FlowVideoFragment) : Observer<Any> {

    override fun onChanged(p: Any) {
        // This is an unchecked cast, so a value that isn't a PageBean throws here.
        val it = p as PageBean<VideoAndAd>
        fragment.hideLoading()
        fragment.pageData = it
        val adapter = fragment.videoAdapter
        if (fragment.refreshHelper.isRefresh) { //刷新
            adapter.setList(it.records)
        } else {
            adapter.addData(it.records)
        }
        fragment.refreshHelper.bindRefresh(fragment.binding.srl, adapter.loadMoreModule, it)
        fragment.updateAdapterState(adapter, 1)
    }

}
