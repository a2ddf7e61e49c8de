package ve

import androidx.lifecycle.MutableLiveData
import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.simple.player.bean.PageBean
import com.simple.player.bean.TagsListBean
import kotlinx.coroutines.CoroutineScope

class AgentIncomeRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    // videos, topics, tags, banners, anchors, ads
    suspend fun requestVideoPage(pageNum: String, pageSize: String, categoryId: String?, sortBy: String?) = apiService.videoPage(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "categoryId" to (categoryId ?: ""), "sortBy" to (sortBy ?: "")))
    )

    suspend fun requestTopicVideos(pageNum: String, pageSize: String, topicId: String, order: String?, sort: String?) = apiService.topicVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "topicId" to topicId, "order" to (order ?: ""), "sort" to (sort ?: "")))
    )

    suspend fun requestFavoriteVideos(pageNum: String, pageSize: String, order: String?, sort: String?, tagIds: List<String>) = apiService.favoriteVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "order" to (order ?: ""), "sort" to (sort ?: ""), "tagIds" to tagIds.joinToString(",")))
    )

    suspend fun requestActorVideos(pageNum: String, pageSize: String, actNo: String, order: String, sort: String) = apiService.actorVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "actNo" to actNo, "order" to order, "sort" to sort))
    )

    /** Videos sharing a tag with [vid], most played first. */
    suspend fun requestHotVideos(pageNum: String, pageSize: String, vid: String, type: String) = apiService.hotVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "vid" to vid, "type" to type))
    )

    suspend fun requestNewVideos(pageNum: String, pageSize: String, tagId: String?) =
        apiService.newVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "tagId" to (tagId ?: ""))))

    suspend fun requestRankVideos(pageNum: String, pageSize: String) =
        apiService.rankVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun requestLikedVideos(pageNum: String, pageSize: String) =
        apiService.likedVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun requestHistoryVideos(pageNum: String, pageSize: String) =
        apiService.historyVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun requestVideo(vid: String) = apiService.videoDetail(ParamUtils.buildParam(mapOf("vid" to vid)))

    suspend fun requestTopicPage(pageNum: String, pageSize: String) =
        apiService.topicPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun getAnchorVideos(pageNum: String, pageSize: String) =
        apiService.actorPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    /** Loads a page of the home tabs (of [styleType] when given) into [liveData]. */
    fun fetchTagsPage(pageNum: String, pageSize: String, styleType: String?, liveData: MutableLiveData<PageBean<TagsListBean>>) = request(
        { apiService.tagsPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "styleType" to (styleType ?: "")))) },
        { liveData.value = it })

    suspend fun getFlags(pageNum: String, pageSize: String, order: String, keyword: String) = apiService.videoFlags(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "order" to order, "keyword" to keyword))
    )

    suspend fun requestBanners(pageNum: String?, pageSize: String, tagId: String) =
        apiService.videoBanners(ParamUtils.buildParam(mapOf("pageNum" to (pageNum ?: "1"), "pageSize" to pageSize, "tagId" to tagId)))

    suspend fun requestSplashAds(posCode: String?) = apiService.videoAds(ParamUtils.buildParam(mapOf("posCode" to (posCode ?: ""))))

    suspend fun requestSplashAd(posCode: String) = apiService.videoAd(ParamUtils.buildParam(mapOf("posCode" to posCode)))

    /** Likes or unlikes [vid]; true when it is now liked. */
    suspend fun requestThumb(vid: String) = apiService.thumbVideo(ParamUtils.buildParam(mapOf("vid" to vid)))

    /** Follows or unfollows publisher [userCode]; true when now followed. */
    suspend fun requestUserCheck(userCode: String) = apiService.followUser(ParamUtils.buildParam(mapOf("userCode" to userCode)))

    /** Counts a share of [vid]. */
    suspend fun shareVideo(vid: String) = apiService.shareVideo(ParamUtils.buildParam(mapOf("vid" to vid)))

    /** Buys [vid] with coins at [price] (the member's price); the answer is its play URL, code -1200 when coins are short. */
    suspend fun buyVideoWithCoins(price: String, vid: String) =
        apiService.coinBuyVideo(ParamUtils.buildParam(mapOf("price" to price, "vid" to vid)))

    suspend fun getUserStatistics(userCode: String) = apiService.userStatistics(ParamUtils.buildParam(mapOf("userCode" to userCode)))

    // account, agent, invites, wallet, messages, tasks, app
}
