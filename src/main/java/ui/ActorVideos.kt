/*
 * Callbacks for ActorDetailsActivity's paged video list, and both dismiss the dialog first. The
 * observer stores each page in pageData. It then replaces or extends videoAdapter's list according
 * to loadCallback.isRefresh, which it reads before bindPage gets the page and the adapter's
 * load-more module. Last it calls refreshListState with the adapter and 1. The failure handler
 * only marks load-more as failed, so items already loaded stay in place.
 */
package ui

import androidx.lifecycle.Observer
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.component.activity.ActorDetailsActivity
import com.simple.player.http.ApiException

/** A failed page of the actor's videos: the loading ends and the list's end may be retried. The last argument (a continuation) is ignored. */
class ActorPendingState(private val activity: ActorDetailsActivity, c: Any?) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        activity.dismissDialog()
        activity.videoAdapter.loadMoreModule.loadMoreFail()
    }
}

/** A page of the actor's videos: a first page replaces the list, a later one is appended. */
class ActorVideoObserver(private val activity: ActorDetailsActivity) : Observer<PageBean<VideoAndAd>> {
    override fun onChanged(value: PageBean<VideoAndAd>) {
        activity.dismissDialog()
        activity.pageData = value
        val adapter = activity.videoAdapter
        if (activity.loadCallback.isRefresh) adapter.setList(value.records) else adapter.addData(value.records)
        activity.loadCallback.bindPage(adapter.loadMoreModule, value)
        activity.refreshListState(adapter, 1)
    }
}
