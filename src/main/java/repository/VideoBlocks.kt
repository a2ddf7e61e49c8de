/*
 * Each request class is a suspend block that forwards its constructor values unchanged to one
 * AgentIncomeRepository call. Each success class is a LiveDataPost tied to a MutableLiveData of
 * that call's answer type. The blocks therefore pair up by type: VideoRequest with VideoSuccess,
 * PageRequest with PageSuccess, SplashRequest with SplashSuccess, and VideoListRequest with
 * VideoListResult.
 */
package repository

import androidx.lifecycle.MutableLiveData
import com.simple.player.bean.PageBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.VideoAndAd

// The player and actor pages' request blocks and the success blocks that store their answers.

class VideoRequest(private val vid: String, private val repo: AgentIncomeRepository, c: Any? = null) : suspend () -> VideoAndAd {
    override suspend fun invoke() = repo.requestVideo(vid)
}

class VideoSuccess(liveData: MutableLiveData<VideoAndAd>, c: Any? = null) : LiveDataPost<VideoAndAd>(liveData)

class PageRequest(
    private val pageNum: String, private val pageSize: String, private val vid: String, private val type: String,
    private val repo: AgentIncomeRepository, c: Any? = null,
) : suspend () -> PageBean<VideoAndAd> {
    /**
     * The paging values are strings and pass through as given; nothing here parses or checks them.
     */
    override suspend fun invoke() = repo.requestHotVideos(pageNum, pageSize, vid, type)
}

class PageSuccess(liveData: MutableLiveData<PageBean<VideoAndAd>>, c: Any? = null) : LiveDataPost<PageBean<VideoAndAd>>(liveData)

class SplashRequest(private val posCode: String, private val repo: AgentIncomeRepository, c: Any? = null) : suspend () -> SplashAdBean {
    override suspend fun invoke() = repo.requestSplashAd(posCode)
}

class SplashSuccess(liveData: MutableLiveData<SplashAdBean>, c: Any? = null) : LiveDataPost<SplashAdBean>(liveData)

class VideoListRequest(
    private val pageNum: String, private val pageSize: String, private val actNo: String, private val order: String,
    private val sort: String, private val repo: AgentIncomeRepository, c: Any? = null,
) : suspend () -> PageBean<VideoAndAd> {
    override suspend fun invoke() = repo.requestActorVideos(pageNum, pageSize, actNo, order, sort)
}

/**
 * This has the same type as PageSuccess, so either one can take the answer of a PageRequest or a
 * VideoListRequest. Only the LiveData passed in decides where the answer lands.
 */
class VideoListResult(liveData: MutableLiveData<PageBean<VideoAndAd>>, c: Any? = null) : LiveDataPost<PageBean<VideoAndAd>>(liveData)
