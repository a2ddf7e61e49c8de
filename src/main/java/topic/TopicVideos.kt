/*
 * Callbacks for TopicDetailsActivity's paged video list, and both end the loading indicator first.
 * The observer stores each page in lastPage. It then replaces or extends the adapter's list
 * according to paginationHelper.isRefresh, which it reads before bindPage gets the page and the
 * adapter's load-more module. Last it calls refreshListState with the adapter and 1. The failure
 * handler only marks load-more as failed, so items already loaded stay in place.
 */
package topic

import androidx.lifecycle.Observer
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.component.activity.TopicDetailsActivity
import com.simple.player.http.ApiException

/** A failed page of the topic's videos: the loading ends and the list's end may be retried. The last argument (a continuation) is ignored. */
class ErrorHandler(private val activity: TopicDetailsActivity, c: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        activity.hideLoading()
        activity.adapter.loadMoreModule.loadMoreFail()
    }
}

/** A page of the topic's videos: a first page replaces the list, a later one is appended. */
class ListObserver(private val activity: TopicDetailsActivity) : Observer<PageBean<VideoAndAd>> {
    override fun onChanged(value: PageBean<VideoAndAd>) {
        activity.hideLoading()
        activity.lastPage = value
        val adapter = activity.adapter
        if (activity.paginationHelper.isRefresh) adapter.setList(value.records) else adapter.addData(value.records)
        activity.paginationHelper.bindPage(adapter.loadMoreModule, value)
        activity.refreshListState(adapter, 1)
    }
}
