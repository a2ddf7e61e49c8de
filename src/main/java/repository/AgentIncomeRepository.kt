/*
 * Turns each screen request into one API call: most methods build a parameter map, pass it through
 * ParamUtils.buildParam and return apiService's answer, while fetchTagsPage hands its call to the
 * base class's request with a LiveData setter. The video calls send a null optional as an empty
 * string or a default, so the key is always present, whereas calls built with accountParams do
 * not. Example: a null tagId becomes "tagId" to "" in requestNewVideos, but a null type is absent
 * from requestTaskList's map.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.BillBean
import com.live.lib.base.model.PayProductInfoBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.UserWalletBean
import com.live.lib.base.model.VipInfoBean
import com.simple.player.bean.AgentBean
import com.simple.player.bean.AgentDataBean
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.AgentUserInfo
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.CashUserInfo
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.InviteInfoBean
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.FFListBean
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.OrderForWebBean
import com.simple.player.bean.GroupConfigBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.TaskListBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.bean.WithdrawBean
import com.simple.player.bean.WithdrawConfigBean
import com.simple.player.bean.WithdrawHistoryBean
import kotlinx.coroutines.CoroutineScope

/**
 * apiService and request come from BaseRepository; the scope and launcher given here are passed to
 * it unchanged.
 */
class AgentIncomeRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    // videos, topics, tags, banners, anchors, ads
    suspend fun requestVideoPage(pageNum: String, pageSize: String, categoryId: String?, sortBy: String?) = apiService.videoPage(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "categoryId" to (categoryId ?: ""), "sortBy" to (sortBy ?: "")))
    )

    /**
     * A null order or sort is sent as an empty string; topicId is required.
     */
    suspend fun requestTopicVideos(pageNum: String, pageSize: String, topicId: String, order: String?, sort: String?) = apiService.topicVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "topicId" to topicId, "order" to (order ?: ""), "sort" to (sort ?: "")))
    )

    /**
     * Tag ids are joined by commas: listOf("3", "7") becomes "3,7", and an empty list becomes an
     * empty string.
     */
    suspend fun requestFavoriteVideos(pageNum: String, pageSize: String, order: String?, sort: String?, tagIds: List<String>) = apiService.favoriteVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "order" to (order ?: ""), "sort" to (sort ?: ""), "tagIds" to tagIds.joinToString(",")))
    )

    /**
     * Every parameter is required and passed through as given.
     */
    suspend fun requestActorVideos(pageNum: String, pageSize: String, actNo: String, order: String, sort: String) = apiService.actorVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "actNo" to actNo, "order" to order, "sort" to sort))
    )

    /** Videos sharing with [vid] a topic ([type] 1), a tag (2) or the actor (3), most played first. */
    suspend fun requestHotVideos(pageNum: String, pageSize: String, vid: String, type: String) = apiService.hotVideos(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "vid" to vid, "type" to type))
    )

    /**
     * A null tagId is sent as an empty string rather than left out.
     */
    suspend fun requestNewVideos(pageNum: String, pageSize: String, tagId: String?) =
        apiService.newVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "tagId" to (tagId ?: ""))))

    /**
     * Only the paging pair is sent; the same holds for the liked and history calls below.
     */
    suspend fun requestRankVideos(pageNum: String, pageSize: String) =
        apiService.rankVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun requestLikedVideos(pageNum: String, pageSize: String) =
        apiService.likedVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    suspend fun requestHistoryVideos(pageNum: String, pageSize: String) =
        apiService.historyVideos(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    /**
     * One video by id, with no paging.
     */
    suspend fun requestVideo(vid: String) = apiService.videoDetail(ParamUtils.buildParam(mapOf("vid" to vid)))

    /**
     * Topics a page at a time, with the same paging pair as the video lists.
     */
    suspend fun requestTopicPage(pageNum: String, pageSize: String) =
        apiService.topicPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    /**
     * The call goes to apiService.actorPage with only the paging keys.
     */
    suspend fun getAnchorVideos(pageNum: String, pageSize: String) =
        apiService.actorPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))

    /** Loads a page of the home tabs (of [styleType] when given) into [liveData]. */
    fun fetchTagsPage(pageNum: String, pageSize: String, styleType: String?, liveData: MutableLiveData<PageBean<TagsListBean>>) = request(
        { apiService.tagsPage(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "styleType" to (styleType ?: "")))) },
        { liveData.value = it })

    /**
     * All four are required; an empty keyword is still sent as an empty string.
     */
    suspend fun getFlags(pageNum: String, pageSize: String, order: String, keyword: String) = apiService.videoFlags(
        ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize, "order" to order, "keyword" to keyword))
    )

    /**
     * A null pageNum defaults to "1", so requestBanners(null, "10", "4") asks for page 1.
     */
    suspend fun requestBanners(pageNum: String?, pageSize: String, tagId: String) =
        apiService.videoBanners(ParamUtils.buildParam(mapOf("pageNum" to (pageNum ?: "1"), "pageSize" to pageSize, "tagId" to tagId)))

    /**
     * A null posCode is sent as an empty string.
     */
    suspend fun requestSplashAds(posCode: String?) = apiService.videoAds(ParamUtils.buildParam(mapOf("posCode" to (posCode ?: ""))))

    /**
     * This form needs a posCode and calls apiService.videoAd instead of videoAds.
     */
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

    /**
     * Statistics for one publisher, keyed by userCode.
     */
    suspend fun getUserStatistics(userCode: String) = apiService.userStatistics(ParamUtils.buildParam(mapOf("userCode" to userCode)))

    // account, agent, invites, wallet, messages, tasks, app
    suspend fun requestSendCode(phone: String, type: String, scene: String): String =
        apiService.sendCode(accountParams("phone" to phone, "type" to type, "scene" to scene))
    /**
     * From here the account calls build their maps through accountParams; this one checks a code
     * for the given scene and answers an Int.
     */
    suspend fun requestVerifyCode(phone: String, code: String, scene: String): Int =
        apiService.verifySmsCode(accountParams("phone" to phone, "code" to code, "scene" to scene))
    /**
     * Register and reset take the same four keys and differ only in the endpoint and the answer
     * type.
     */
    suspend fun requestRegister(phone: String, type: String, password: String, code: String): TokenBean =
        apiService.register(accountParams("phone" to phone, "type" to type, "password" to password, "code" to code))
    /**
     * Answers a String, where register answers a TokenBean.
     */
    suspend fun requestResetPassword(phone: String, type: String, password: String, code: String): String =
        apiService.resetPassword(accountParams("phone" to phone, "type" to type, "password" to password, "code" to code))
    /**
     * Both login forms answer a TokenBean: this one by password, the next by SMS code.
     */
    suspend fun requestPasswordLogin(phone: String, password: String): TokenBean =
        apiService.passwordLogin(accountParams("phone" to phone, "password" to password))
    suspend fun requestSmsLogin(phone: String, code: String): TokenBean =
        apiService.codeLogin(accountParams("phone" to phone, "code" to code))
    /**
     * accountParams() with no pairs gives buildParam an empty map.
     */
    suspend fun requestLogout(): Boolean = apiService.logout(accountParams())
    suspend fun requestUserInfo(): UserInfoBean = apiService.getUserInfo(accountParams())
    /**
     * Avatar and nickname are always sent, since neither may be null.
     */
    suspend fun requestModifyUserInfo(avatar: String, nickname: String): Boolean =
        apiService.modifyUserInfo(accountParams("avatar" to avatar, "nickname" to nickname))
    /**
     * Credentials, member info, VIP info and plans take no parameters from the caller.
     */
    suspend fun requestMediaCredential(): MediaCredentialBean = apiService.getMediaCredential(accountParams())
    suspend fun requestMemberUserInfo(): MemberUserInfo = apiService.getMemberUserInfo(accountParams())
    suspend fun requestVipInfo(): RefreshVipInfoBean = apiService.getVipInfo(accountParams())
    suspend fun requestVipPlans(): VipInfoBean = apiService.getVipPlans(accountParams())
    /**
     * Member records use the same pageNum and pageSize keys as the other paged account calls.
     */
    suspend fun requestMemberRecords(pageNum: String, pageSize: String): PageBean<MemberRecord> =
        apiService.getMemberRecords(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * The coin, cash and invite summaries take no parameters.
     */
    suspend fun requestCoinUserInfo(): CoinUserInfoBean = apiService.getCoinUserInfo(accountParams())
    suspend fun requestCashUserInfo(): CashUserInfo = apiService.getCashUserInfo(accountParams())
    suspend fun requestInviteInfo(): InviteInfoBean = apiService.getInviteInfo(accountParams())
    /**
     * Invite history, paged by pageNum and pageSize.
     */
    suspend fun requestInviteHistory(pageNum: String, pageSize: String): PageBean<InviteHistoryBean> =
        apiService.getInviteHistory(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * The invite code is required here, so it is always sent.
     */
    suspend fun requestBindParent(inviteCode: String): Boolean =
        apiService.bindParent(accountParams("inviteCode" to inviteCode))
    /**
     * Each null argument is left out: with both null the map is empty, and with only inviteCode
     * given only that key is sent.
     */
    suspend fun requestCheckBinding(userCode: String?, inviteCode: String?): Boolean =
        apiService.checkBinding(accountParams("userCode" to userCode, "inviteCode" to inviteCode))
    /**
     * Agent info, agent user info and agent data take no parameters.
     */
    suspend fun requestAgentInfo(): AgentBean = apiService.getAgentInfo(accountParams())
    suspend fun requestAgentUserInfo(): AgentUserInfo = apiService.getAgentUserInfo(accountParams())
    suspend fun requestAgentData(): AgentDataBean = apiService.getAgentData(accountParams())
    /**
     * Agent income and the child list are paged the same way.
     */
    suspend fun requestAgentIncome(pageNum: String, pageSize: String): PageBean<AgentIncomeBean> =
        apiService.getAgentIncome(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    suspend fun requestChildList(pageNum: String, pageSize: String): PageBean<ChildListBean> =
        apiService.getChildList(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * Withdraw configs come back as a plain list, not a page.
     */
    suspend fun requestWithdrawConfigs(): List<WithdrawConfigBean> = apiService.getWithdrawConfigs(accountParams())
    /**
     * Type and amount go as strings, unchanged.
     */
    suspend fun requestWithdraw(withdrawType: String, amount: String): WithdrawBean =
        apiService.withdraw(accountParams("withdrawType" to withdrawType, "amount" to amount))
    /**
     * Withdraw history pages use pageNum and pageSize as strings.
     */
    suspend fun requestWithdrawHistory(pageNum: String, pageSize: String): PageBean<WithdrawHistoryBean> =
        apiService.getWithdrawHistory(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * Recharge products are paged; an order for one comes from getOrderForWeb below.
     */
    suspend fun getRechargeProducts(pageNum: String, pageSize: String): PageBean<RechargeProductBean> =
        apiService.getRechargeProducts(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /** An order for [productId], paid on the web page it links to; it stays unpaid until then. */
    suspend fun getOrderForWeb(payType: String, productId: String): OrderForWebBean =
        apiService.getOrderForWeb(accountParams("payType" to payType, "productId" to productId))
    /**
     * Recharge history uses the same paging keys.
     */
    suspend fun requestRechargeHistory(pageNum: String, pageSize: String): PageBean<RechargeHistoryBean> =
        apiService.getRechargeHistory(accountParams("pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * Wallet and pay info take no parameters.
     */
    suspend fun requestWallet(): UserWalletBean = apiService.getWallet(accountParams())
    suspend fun requestPayInfo(): PayProductInfoBean = apiService.getPayInfo(accountParams())
    /**
     * The Int ids become strings: payType 2 and productId 15 go as "2" and "15".
     */
    suspend fun requestPay(payType: Int, productId: Int): OrderForWebBean =
        apiService.pay(accountParams("payType" to payType.toString(), "productId" to productId.toString()))
    /**
     * Bills use the key "page", not "pageNum": requestBills(3, "20") sends page "3" and pageSize
     * "20".
     */
    suspend fun requestBills(page: Int, pageSize: String): BasePagingBean<BillBean> =
        apiService.getBills(accountParams("page" to page.toString(), "pageSize" to pageSize))
    /**
     * type is sent as given, next to the paging pair.
     */
    suspend fun requestMsgList(type: String, pageNum: String, pageSize: String): PageBean<MsgListBean> =
        apiService.getMsgList(accountParams("type" to type, "pageNum" to pageNum, "pageSize" to pageSize))
    /**
     * Marks one message by id; the Boolean answer is passed back as is.
     */
    suspend fun requestReadMsg(id: String): Boolean = apiService.readMsg(accountParams("id" to id))
    /**
     * type, status and sortBy are each left out when null, so a call with all three null sends
     * only the paging pair.
     */
    suspend fun requestTaskList(pageNum: String, pageSize: String, type: String?, status: String?, sortBy: String?): PageBean<TaskListBean> =
        apiService.getTaskList(accountParams("pageNum" to pageNum, "pageSize" to pageSize, "type" to type, "status" to status, "sortBy" to sortBy))
    /**
     * Redeems a code; the answer is the Boolean the API returns.
     */
    suspend fun requestExchange(code: String): Boolean = apiService.exchangeCode(accountParams("code" to code))
    /**
     * Sends no parameters beyond an empty map.
     */
    suspend fun requestBillboard(): BillboardBean = apiService.getBillboard(accountParams())
    /**
     * The only call here that passes nothing to apiService, not even a map.
     */
    suspend fun requestLastVersion(): LastVersionBean = apiService.getLastVersion()

    /** A publisher's videos: [type] "5" those [userCode] published, "6" those they liked. */
    suspend fun requestUserVideos(type: String, userCode: String, pageNum: String, pageSize: String): PageBean<VideoAndAd> =
        apiService.userVideos(ParamUtils.buildParam(mapOf("type" to type, "userCode" to userCode, "pageNum" to pageNum, "pageSize" to pageSize)))

    /** The sub-tags of home tab [tid], to pick its videos by. */
    suspend fun requestGroupConfig(tid: String): GroupConfigBean = apiService.groupConfig(ParamUtils.buildParam(mapOf("tid" to tid)))

    /** The request body of [pairs], nulls left out. */
    private fun accountParams(vararg pairs: Pair<String, String?>): Map<String, String> =
        ParamUtils.buildParam(pairs.filter { it.second != null }.toMap())

    /** The users following the caller. */
    suspend fun requestFansList(pageNum: String, pageSize: String): PageBean<FFListBean> =
        apiService.getFansList(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))
    /** The users the caller follows. */
    suspend fun requestFollowList(pageNum: String, pageSize: String): PageBean<FFListBean> =
        apiService.getFollowList(ParamUtils.buildParam(mapOf("pageNum" to pageNum, "pageSize" to pageSize)))
    /**
     * Fetches the app member bean with an empty parameter map.
     */
    suspend fun requestAppMember(): com.simple.player.bean.AppMemBean = apiService.getAppMember(accountParams())
}
