/*
 * Two function objects for the bought-videos list. RequestPage, when invoked, fetches one page
 * from the VideoRepository, passing the page number as a String. StorePage is a LiveDataPost over
 * the given LiveData, which the page result is meant to reach.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import com.live.lib.base.model.BasePagingBean
import com.simple.player.bean.VideoListBean
import repository.VideoRepository

/** Loads page [page] of the videos the caller bought. */
class RequestPage(private val page: String, private val repo: VideoRepository, c: Any? = null) : suspend () -> BasePagingBean<VideoListBean> {
    override suspend fun invoke() = repo.getBoughtVideos(page)
}

/**
 * Adds nothing to LiveDataPost beyond fixing its type to one page of VideoListBean.
 */
class StorePage(liveData: MutableLiveData<BasePagingBean<VideoListBean>>, c: Any? = null) : LiveDataPost<BasePagingBean<VideoListBean>>(liveData)
