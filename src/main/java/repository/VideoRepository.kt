/*
 * Wraps the video side's backend calls. Most are suspend functions that pass a string map through
 * ParamUtils.buildParam to the matching apiService method and return its answer, so any failure
 * reaches the calling coroutine. refreshVipInfo instead goes through request with an optional
 * onError block and sets liveData.value, which needs the main thread. Page numbers arrive here as
 * strings, not as the Ints that LiveRoomRepository takes.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.RefreshVipInfoBean
import com.simple.player.http.ApiException
import kotlinx.coroutines.CoroutineScope

class VideoRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    suspend fun requestVideoIndex() = apiService.videoIndex(ParamUtils.buildParam(mapOf<String, String>()))

    suspend fun requestVideoInfo(vid: String, tid: String) =
        apiService.videoInfo(ParamUtils.buildParam(mapOf("vid" to vid, "tid" to tid)))

    suspend fun requestSearchVideos(word: String, page: String) =
        apiService.searchVideos(ParamUtils.buildParam(mapOf("word" to word, "page" to page)))

    /**
     * Map keys go out exactly as written, so tId here and tid in requestVideoInfo are different
     * keys.
     */
    suspend fun requestSortedVideos(tId: String, sortType: String, sortDesc: String, page: String) =
        apiService.sortedVideos(ParamUtils.buildParam(mapOf("tId" to tId, "sortType" to sortType, "sortDesc" to sortDesc, "page" to page)))

    suspend fun getBoughtVideos(page: String) = apiService.boughtVideos(ParamUtils.buildParam(mapOf("page" to page)))

    suspend fun getSearchTags() = apiService.searchTags(ParamUtils.buildParam(mapOf<String, String>()))

    suspend fun requestWallet() = apiService.videoWallet(ParamUtils.buildParam(mapOf<String, String>()))

    /** Buys video [vid] with diamonds; code -1200 when the balance is short. */
    suspend fun buyVideo(vid: String) = apiService.buyVideo(ParamUtils.buildParam(mapOf("vid" to vid)))

    /** Loads the caller's VIP state into [liveData]. */
    fun refreshVipInfo(liveData: MutableLiveData<RefreshVipInfoBean>, onError: (suspend (ApiException) -> Unit)?) =
        request({ apiService.vipInfo(ParamUtils.buildParam(mapOf<String, String>())) }, { liveData.value = it }, onError)
}
