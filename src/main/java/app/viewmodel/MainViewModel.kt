/*
 * Holds the state of the app's main screens as one MutableLiveData per kind of result, and fills
 * these through a single lazily built AgentIncomeRepository. Every load method hands the
 * repository two lambdas: one that makes the request and one that handles the response. In most
 * methods the second lambda stores the response in its LiveData, replacing the previous value, and
 * observers react to that change. The methods reach the repository through launch, launchRequest
 * or request, and some also forward an onError handler. Login is the one chained flow: smsLogin
 * stores the tokens in UserSession and then calls loadUserInfo, which saves the user's id and name
 * to the session before publishing userInfo.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.simple.player.bean.AccountBean
import com.simple.player.bean.AgentBean
import com.simple.player.bean.AgentDataBean
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.AgentUserInfo
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.AppMemBean
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.CashUserInfo
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.ComplexToken
import com.simple.player.bean.FFListBean
import com.simple.player.bean.FlagsBean
import com.simple.player.bean.GroupConfigBean
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.InviteInfoBean
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.OrderForWebBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.TaskListBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.TopicPageListBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.bean.UserStatisticsBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.WithdrawBean
import com.simple.player.bean.WithdrawConfigBean
import com.simple.player.bean.WithdrawHistoryBean
import com.simple.player.http.ApiException
import viewmodel.BaseViewModel
import session.UserSession
import repository.AgentIncomeRepository

class MainViewModel : BaseViewModel() {
    /**
     * Built on first access from viewModelScope and the requestLauncher inherited from
     * BaseViewModel. Every method below goes through this one instance.
     */
    val repository: AgentIncomeRepository by lazy { AgentIncomeRepository(viewModelScope, requestLauncher) }
    val splashAd = MutableLiveData<SplashAdBean>()
    val splashAdList = MutableLiveData<List<SplashAdBean>>()
    val billboard = MutableLiveData<BillboardBean>()
    /**
     * Paged results arrive as PageBean. Each new page replaces the previous value instead of being
     * appended to it, so any joining of pages across loads is left to the observer.
     */
    val taskPage = MutableLiveData<PageBean<TaskListBean>>()
    val memberRecordPage = MutableLiveData<PageBean<MemberRecord>>()
    val bannersPage = MutableLiveData<PageBean<BannersListBean>>()
    val followPage = MutableLiveData<PageBean<FFListBean>>()
    val fansPage = MutableLiveData<PageBean<FFListBean>>()
    val tagsPage = MutableLiveData<PageBean<TagsListBean>>()
    val token = MutableLiveData<TokenBean>()
    val message = MutableLiveData<String>()
    val refreshToken = MutableLiveData<TokenBean>()
    val complexToken = MutableLiveData<ComplexToken>()
    val mediaCredential = MutableLiveData<MediaCredentialBean>()
    val inviteInfo = MutableLiveData<InviteInfoBean>()
    val agent = MutableLiveData<AgentBean>()
    val agentUserInfo = MutableLiveData<AgentUserInfo>()
    val agentData = MutableLiveData<AgentDataBean>()
    val cashUserInfo = MutableLiveData<CashUserInfo>()
    val withdraw = MutableLiveData<WithdrawBean>()
    val withdrawConfigs = MutableLiveData<List<WithdrawConfigBean>>()
    val text = MutableLiveData<String>()
    val integerValue = MutableLiveData<Int>()
    val count = MutableLiveData<Int>()
    val flag = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserInfoBean>()
    val account = MutableLiveData<AccountBean>()
    val memberUserInfo = MutableLiveData<MemberUserInfo>()
    val checkResult = MutableLiveData<Boolean>()
    /**
     * Written by both modifyUserInfo and checkBinding, so an observer cannot tell from the value
     * alone which of the two calls produced it.
     */
    val bindResult = MutableLiveData<Boolean>()
    val userCheckResult = MutableLiveData<Boolean>()
    val groupConfig = MutableLiveData<GroupConfigBean>()
    val appMember = MutableLiveData<AppMemBean>()
    val lastVersion = MutableLiveData<LastVersionBean>()
    val videoAndAd = MutableLiveData<VideoAndAd>()
    val userStatistics = MutableLiveData<UserStatisticsBean>()
    /**
     * Holds the like state that loadThumb receives for a video.
     */
    val isSubscribed = MutableLiveData<Boolean>()
    val isBlocked = MutableLiveData<Boolean>()
    val isEnabled = MutableLiveData<Boolean>()
    val url = MutableLiveData<String>()
    val orderForWeb = MutableLiveData<OrderForWebBean>()
    val coinUserInfo = MutableLiveData<CoinUserInfoBean>()
    val videoPage = MutableLiveData<PageBean<VideoAndAd>>()
    val topicPage = MutableLiveData<PageBean<TopicPageListBean>>()
    val topicVideos = MutableLiveData<PageBean<VideoAndAd>>()

    val featuredVideos = MutableLiveData<PageBean<VideoAndAd>>()

    // 主播列表
    val anchorPage = MutableLiveData<PageBean<AnchorListBean>>()

    // 热门视频列表
    val hotVideos = MutableLiveData<PageBean<VideoAndAd>>()
    // 新视频列表
    val newVideos = MutableLiveData<PageBean<VideoAndAd>>()
    // 热门排行列表
    val rankVideos = MutableLiveData<PageBean<VideoAndAd>>()
    // 提现历史
    val withdrawHistory = MutableLiveData<PageBean<WithdrawHistoryBean>>()
    val inviteHistory = MutableLiveData<PageBean<InviteHistoryBean>>()
    // 下线列表
    val childPage = MutableLiveData<PageBean<ChildListBean>>()

    // 充值产品列表
    val rechargeProducts = MutableLiveData<PageBean<RechargeProductBean>>()
    val rechargeHistory = MutableLiveData<PageBean<RechargeHistoryBean>>()
    // ==================== 视频列表 LiveData ====================
    // 喜欢的视频列表
    val likedVideos = MutableLiveData<PageBean<VideoAndAd>>()

    // 历史记录视频列表
    val historyVideos = MutableLiveData<PageBean<VideoAndAd>>()
    // ============================================================
    // 消息列表
    val msgPage = MutableLiveData<PageBean<MsgListBean>>()
    val agentIncomePage = MutableLiveData<PageBean<AgentIncomeBean>>()
    val flags = MutableLiveData<List<FlagsBean>>()
    // 收藏列表
    val favoriteVideos = MutableLiveData<PageBean<VideoAndAd>>()
    /**
     * The loaders without parameters all follow one pattern: launch the request and assign the
     * result to the matching LiveData. Assigning through value requires the success lambda to run
     * on the main thread.
     */
    fun loadAgentUserInfo() {
        repository.launch({ repository.requestAgentUserInfo() }, { agentUserInfo.value = it })
    }
    fun loadAgentData() {
        repository.launch({ repository.requestAgentData() }, { agentData.value = it })
    }
    fun loadCashUserInfo() {
        repository.launch({ repository.requestCashUserInfo() }, { cashUserInfo.value = it })
    }
    fun loadCoinUserInfo() {
        repository.launch({ repository.requestCoinUserInfo() }, { coinUserInfo.value = it })
    }
    /**
     * userCode is passed through unchanged, and the Boolean result goes to userCheckResult, not to
     * checkResult.
     */
    fun loadUserCheck(userCode: String) {
        repository.launch({ repository.requestUserCheck(userCode) }, { userCheckResult.value = it })
    }
    /**
     * onError has no default, so every caller must pass a handler or an explicit null. It is
     * forwarded unchanged to launch. The user's id and name go to the session (kept) first.
     */
    fun loadUserInfo(onError: (suspend (ApiException) -> Unit)?) {
        repository.launchRequest(
            { repository.requestUserInfo() }, {
                // The session is updated and saved before userInfo is published, so an observer of
                // userInfo that reads UserSession already sees this user's id and name.
                UserSession.userId = it.userId
                UserSession.name = it.userName
                UserSession.save()
                userInfo.value = it
            }, onError)
    }
    /**
     * Page number and size stay strings and are forwarded without parsing or range checks, for
     * example "1" and "20".
     */
    fun loadAgentIncomePage(pageNum: String, pageSize: String) {
        repository.request({ repository.requestAgentIncome(pageNum, pageSize) }, { agentIncomePage.value = it })
    }
    /** Saves the nickname and avatar URL; the result lands in bindResult. */
    fun modifyUserInfo(avatar: String, nickname: String) {
        repository.request({ repository.requestModifyUserInfo(avatar, nickname) }, { bindResult.value = it })
    }
    /** Logs in with the SMS [code] sent to [phone]: the session keeps the tokens, then [userInfo] is loaded. */
    fun smsLogin(phone: String, code: String) {
        repository.request({ repository.requestSmsLogin(phone, code) }, { bean ->
            UserSession.complexToken = bean.complexToken
            // complexToken is stored even when it is null, but the access and refresh tokens are
            // replaced and saved only when it is present. A null therefore leaves the earlier
            // token values in the session.
            bean.complexToken?.let {
                UserSession.token = it.accessToken
                UserSession.refreshToken = it.refreshToken
                UserSession.save()
            }
            // Called whether or not a token came back, and with no error handler. It starts after
            // the token fields are set, so the session already holds them when the user-info
            // request is made.
            loadUserInfo(null)
        })
    }
    fun loadAgentInfo() {
        repository.launch({ repository.requestAgentInfo() }, { agent.value = it })
    }
    fun loadInviteInfo() {
        repository.launch({ repository.requestInviteInfo() }, { inviteInfo.value = it })
    }
    /**
     * A nullable userCode is forwarded as is. The whole list goes to splashAdList, while splashAd
     * is left untouched.
     */
    fun loadSplashAds(userCode: String?) {
        repository.launch({ repository.requestSplashAds(userCode) }, { splashAdList.value = it })
    }
    fun loadMemberUserInfo() {
        repository.launch({ repository.requestMemberUserInfo() }, { memberUserInfo.value = it })
    }

    /**
     * Both nullable values are forwarded unchanged, and the result shares bindResult with
     * modifyUserInfo.
     */
    fun checkBinding(u: String?, i: String?) {
        repository.launch({ repository.requestCheckBinding(u, i) }, { bindResult.value = it })
    }

    /**
     * pageSize defaults to "30" here, against "10" in the other paged loaders. Because it comes
     * before tagId, a caller that keeps the default must name tagId, as in loadBanners("1", tagId
     * = "5").
     */
    fun loadBanners(pageNum: String?, pageSize: String = "30", tagId: String) {
        repository.launch({
            repository.requestBanners(pageNum, pageSize, tagId)
        }, { bannersPage.value = it })
    }

    //根据专题Id获取视频列表（可分页，可排序：order 为 asc/desc，sort 为排序字段）
    fun loadTopicVideos(
        pageNum: String,
        pageSize: String ="10",
        topicId: String,
        order: String? = null,
        sort: String? = null,
        onError: (suspend (ApiException) -> Unit)? =null
    ) {
        // order, sort and onError may all be null and are forwarded unchanged. Each result
        // overwrites topicVideos.
        repository.launch({
            // topicId follows a defaulted pageSize, so it must be passed by name when the default
            // is kept, for example loadTopicVideos("1", topicId = "7").
            repository.requestTopicVideos(pageNum, pageSize, topicId, order, sort)
        }, { topicVideos.value = it }, onError)
    }

    /**
     * categoryId may be null and is forwarded unchanged. As with the topic loader, it must be
     * named when pageSize is left at "10".
     */
    fun loadVideoPage(
        pageNum: String,
        pageSize: String = "10",
        categoryId: String?,
        sortBy: String? = null,
        onError: (suspend (ApiException) -> Unit)? = null
    ) {
        repository.launch({
            repository.requestVideoPage(pageNum, pageSize, categoryId, sortBy)
        }, { videoPage.value = it }, onError)
    }

    // 加载新视频列表
    fun loadNewVideos(pageNum: String, pageSize: String = "10", tagId: String?) {
        // tagId may be null. Each result replaces newVideos, and tagId needs a name when pageSize
        // is omitted.
        repository.launch({
            repository.requestNewVideos(pageNum, pageSize,tagId)
        }, { newVideos.value = it })
    }

    /** Videos carrying any of [tagIds] (the tag filter of the "more" page). */
    fun loadFavoriteVideos(pageNum: String, pageSize: String, order: String?, sort: String?, tagIds: List<String>, onError: (suspend (ApiException) -> Unit)?) {
        // Unlike the other loaders, onError has no default, so callers must pass one or an
        // explicit null. tagIds is forwarded as given, and an empty list reaches the repository
        // unchanged.
        repository.request({ repository.requestFavoriteVideos(pageNum, pageSize, order, sort, tagIds) }, { favoriteVideos.value = it }, onError)
    }
    fun loadTopicPage(pageNum: String, pageSize: String = "10") {
        // This loader and the three after it go through request, not launch, pass no error
        // handler, and overwrite their LiveData with each page.
        repository.request({ repository.requestTopicPage(pageNum, pageSize) }, { topicPage.value = it })
    }
    fun loadRankVideos(pageNum: String, pageSize: String = "10") {
        repository.request({ repository.requestRankVideos(pageNum, pageSize) }, { rankVideos.value = it })
    }
    fun loadLikedVideos(pageNum: String, pageSize: String = "10") {
        repository.request({ repository.requestLikedVideos(pageNum, pageSize) }, { likedVideos.value = it })
    }
    fun loadHistoryVideos(pageNum: String, pageSize: String = "10") {
        repository.request({ repository.requestHistoryVideos(pageNum, pageSize) }, { historyVideos.value = it })
    }
    /** Likes or unlikes video [vid]; isSubscribed gets the new state. */
    fun loadThumb(vid: String) {
        repository.request({ repository.requestThumb(vid) }, { isSubscribed.value = it })
    }
    /** The member page's settings (which tabs it offers) into appMember. */
    fun loadAppMember() {
        repository.launch({ repository.requestAppMember() }, { appMember.value = it })
    }
}
