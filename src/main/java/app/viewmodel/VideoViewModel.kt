/*
 * Holds the state of the video screens as LiveData and fills it through a lazily built
 * VideoRepository. Each method pairs a repository request with a lambda that stores the response
 * in one LiveData, replacing its previous value.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.UserWalletBean
import com.simple.player.bean.SearchTagBean
import com.simple.player.bean.VideoIndexBean
import com.simple.player.bean.VideoInfoBean
import com.simple.player.bean.VideoListBean
import viewmodel.BaseViewModel
import repository.VideoRepository

class VideoViewModel : BaseViewModel() {
    /**
     * Created on first access from viewModelScope and the inherited requestLauncher, and shared by
     * every method below.
     */
    val repository: VideoRepository by lazy { VideoRepository(viewModelScope, requestLauncher) }
    val videoIndex = MutableLiveData<VideoIndexBean>()
    /**
     * Receives the tag pages sorted by toSortedVideos. Search pages go to pagedVideos instead, so
     * the two lists are observed separately.
     */
    val videoList = MutableLiveData<BasePagingBean<VideoListBean>>()
    val categoryVideoList = MutableLiveData<BasePagingBean<VideoListBean>>()
    val videoInfo = MutableLiveData<VideoInfoBean>()
    val wallet = MutableLiveData<UserWalletBean>()
    val message = MutableLiveData<String>()
    val vipInfo = MutableLiveData<RefreshVipInfoBean>()
    val vipInfoRefresh = MutableLiveData<RefreshVipInfoBean>()
    val searchTags = MutableLiveData<List<SearchTagBean>>()
    val pagedVideos = MutableLiveData<BasePagingBean<VideoListBean>>()
    fun loadVideoIndex() {
        repository.launch({ repository.requestVideoIndex() }, { videoIndex.value = it })
    }
    /**
     * Goes through launchRequest with no error handler. Both ids are forwarded unchanged.
     */
    fun loadVideoInfo(vId: String, tId: String) {
        repository.launchRequest(
            { repository.requestVideoInfo(vId, tId) }, { videoInfo.value = it })
    }
    /** A page of the videos found for [word] (a search text or a search tag's id). */
    fun toPagedVideos(word: String, page: String) {
        // Each call replaces pagedVideos with the page just loaded, so pages are not accumulated
        // here.
        repository.request({ repository.requestSearchVideos(word, page) }, { pagedVideos.value = it })
    }
    /** A page of tag [tId]'s videos; sortType 1 time, 2 plays, 3 duration; sortDesc "1" descending. */
    fun toSortedVideos(tId: String, sortType: String, sortDesc: String, page: String) {
        repository.request({ repository.requestSortedVideos(tId, sortType, sortDesc, page) }, { videoList.value = it })
    }
    /** The diamond balance, into wallet (whose observer buys the video when it suffices). */
    fun loadWallet() {
        repository.request({ repository.requestWallet() }, { wallet.value = it })
    }
}
