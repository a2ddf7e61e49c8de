/*
 * Declares the backend's POST endpoints as Retrofit suspend functions. Each takes a string map as
 * its request body and returns the decoded reply. Retrofit turns the interface into a proxy: the
 * annotation path plus the base URL picks the endpoint, and the declared return type picks the
 * decoding. When the service comes from ApiUtils.create, an ApiResponse return gives the raw
 * envelope, and any other type is decoded from the envelope's body. A call resumes with that value
 * or throws: HttpException for a non-2xx reply, IOException when the network fails, or whatever
 * the interceptors raise.
 */
package com.live.lib.base.http

import com.live.lib.base.model.RankingBean
import com.live.lib.base.model.RoomAdminListBean
import com.live.lib.base.model.RoomBlackListBean
import com.live.lib.base.model.AppConfigs
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.BillBean
import com.live.lib.base.model.DialogAdBean
import com.live.lib.base.model.ExBasePagingBean
import com.live.lib.base.model.GameApk
import com.live.lib.base.model.GameDetail
import com.live.lib.base.model.GiftBean
import com.live.lib.base.model.InfoCardBean
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.LoginTokenBean
import com.live.lib.base.model.OnlineBean
import com.live.lib.base.model.PayProductInfoBean
import com.live.lib.base.model.QrUserBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.TempUserBean
import com.live.lib.base.model.UserBasicInfoBean
import com.live.lib.base.model.UserFollowUserBean
import com.live.lib.base.model.UserWalletBean
import com.live.lib.base.model.VipInfoBean
import com.live.lib.base.model.XsInfoBean
import com.simple.gallery.bean.GetInfoBean
import com.simple.player.bean.AgentBean
import com.simple.player.bean.GroupConfigBean
import com.simple.player.bean.AgentDataBean
import com.simple.player.bean.AgentIncomeBean
import com.simple.player.bean.AgentUserInfo
import com.simple.player.bean.AnchorListBean
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.BillboardBean
import com.simple.player.bean.CashUserInfo
import com.simple.player.bean.ChildListBean
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.FlagsBean
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.InviteInfoBean
import com.simple.player.bean.LastVersionBean
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.MemberRecord
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.FFListBean
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.OrderForWebBean
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeHistoryBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.SearchTagBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.TagsListBean
import com.simple.player.bean.TaskListBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.TopicPageListBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.bean.UserStatisticsBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.bean.VideoIndexBean
import com.simple.player.bean.VideoInfoBean
import com.simple.player.bean.VideoListBean
import com.simple.player.bean.WithdrawBean
import com.simple.player.bean.WithdrawConfigBean
import com.simple.player.bean.WithdrawHistoryBean
import com.simple.player.http.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's calls; each takes the body made by [ParamUtils.buildParam]. */
interface ApiService {
    @POST
    suspend fun post(@Url path: String, @Body param: Map<String, String>): ApiResponse

    // videos
    @POST("api/video/page")
    suspend fun videoPage(@Body param: Map<String, String>): PageBean<VideoAndAd>

    /**
     * Topic, favorite, actor and the other video lists below share videoPage's
     * PageBean<VideoAndAd> shape, so their results are read the same way.
     */
    @POST("api/video/topicVideos")
    suspend fun topicVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/favoriteVideos")
    suspend fun favoriteVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/actorVideos")
    suspend fun actorVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/hotVideos")
    suspend fun hotVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/newVideos")
    suspend fun newVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/rankVideos")
    suspend fun rankVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/likedVideos")
    suspend fun likedVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/historyVideos")
    suspend fun historyVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    /**
     * Returns a single VideoAndAd, the item type of the pages above, rather than a page of them.
     */
    @POST("api/video/detail")
    suspend fun videoDetail(@Body param: Map<String, String>): VideoAndAd

    /**
     * Topics, actors and tags come back as pages of their own item classes, in the same PageBean
     * wrapper as the video lists.
     */
    @POST("api/video/topics")
    suspend fun topicPage(@Body param: Map<String, String>): PageBean<TopicPageListBean>

    @POST("api/video/actors")
    suspend fun actorPage(@Body param: Map<String, String>): PageBean<AnchorListBean>

    @POST("api/video/tags")
    suspend fun tagsPage(@Body param: Map<String, String>): PageBean<TagsListBean>

    /**
     * The reply is a JSON array decoded as List<FlagsBean>; Retrofit keeps the generic argument,
     * so each element is a FlagsBean, not a map.
     */
    @POST("api/video/flags")
    suspend fun videoFlags(@Body param: Map<String, String>): List<FlagsBean>

    @POST("api/video/banners")
    suspend fun videoBanners(@Body param: Map<String, String>): PageBean<BannersListBean>

    /**
     * videoAds yields a list of SplashAdBean and videoAd a single one of the same class.
     */
    @POST("api/video/ads")
    suspend fun videoAds(@Body param: Map<String, String>): List<SplashAdBean>

    @POST("api/video/ad")
    suspend fun videoAd(@Body param: Map<String, String>): SplashAdBean

    /**
     * A Boolean result is the decoded body itself, so a false reply returns normally, just like
     * true, and the caller has to check the value.
     */
    @POST("api/video/thumb")
    suspend fun thumbVideo(@Body param: Map<String, String>): Boolean

    @POST("api/video/follow")
    suspend fun followUser(@Body param: Map<String, String>): Boolean

    @POST("api/video/share")
    suspend fun shareVideo(@Body param: Map<String, String>): Boolean

    /**
     * coinBuyVideo and buyVideo both return the body decoded as a String, not as a bean.
     */
    @POST("api/video/coinBuy")
    suspend fun coinBuyVideo(@Body param: Map<String, String>): String

    @POST("api/video/userStatistics")
    suspend fun userStatistics(@Body param: Map<String, String>): UserStatisticsBean

    /**
     * The index and info calls return one object each, not a page.
     */
    @POST("api/video/index")
    suspend fun videoIndex(@Body param: Map<String, String>): VideoIndexBean

    @POST("api/video/info")
    suspend fun videoInfo(@Body param: Map<String, String>): VideoInfoBean

    /**
     * Search, list and bought use BasePagingBean instead of PageBean; the two wrappers are
     * different classes, so paging code written for one does not take the other.
     */
    @POST("api/video/search")
    suspend fun searchVideos(@Body param: Map<String, String>): BasePagingBean<VideoListBean>

    @POST("api/video/list")
    suspend fun sortedVideos(@Body param: Map<String, String>): BasePagingBean<VideoListBean>

    @POST("api/video/bought")
    suspend fun boughtVideos(@Body param: Map<String, String>): BasePagingBean<VideoListBean>

    /**
     * Returns a plain list of SearchTagBean with no paging wrapper.
     */
    @POST("api/video/searchTags")
    suspend fun searchTags(@Body param: Map<String, String>): List<SearchTagBean>

    /**
     * Yields the same UserWalletBean class as getWallet in the wallet group, but from a different
     * path.
     */
    @POST("api/video/wallet")
    suspend fun videoWallet(@Body param: Map<String, String>): UserWalletBean

    @POST("api/video/buy")
    suspend fun buyVideo(@Body param: Map<String, String>): String

    /**
     * Decodes into RefreshVipInfoBean, the same class as getVipInfo in the member group.
     */
    @POST("api/video/vipInfo")
    suspend fun vipInfo(@Body param: Map<String, String>): RefreshVipInfoBean

    /**
     * Fans and follows both decode to PageBean<FFListBean>, so one item class serves both lists.
     */
    @POST("api/video/fans")
    suspend fun getFansList(@Body param: Map<String, String>): PageBean<FFListBean>

    @POST("api/video/follows")
    suspend fun getFollowList(@Body param: Map<String, String>): PageBean<FFListBean>

    /**
     * Uses the same PageBean<VideoAndAd> shape as the other video lists.
     */
    @POST("api/video/userVideos")
    suspend fun userVideos(@Body param: Map<String, String>): PageBean<VideoAndAd>

    @POST("api/video/groupConfig")
    suspend fun groupConfig(@Body param: Map<String, String>): GroupConfigBean

    // account, agent, wallet
    @POST("api/sms/send")
    suspend fun sendCode(@Body param: Map<String, String>): String

    /**
     * The only call here whose body is decoded as an Int, so callers compare a number rather than
     * a Boolean.
     */
    @POST("api/sms/verify")
    suspend fun verifySmsCode(@Body param: Map<String, String>): Int

    /**
     * register, passwordLogin, codeLogin and refreshToken all yield the same TokenBean class.
     */
    @POST("api/user/register")
    suspend fun register(@Body param: Map<String, String>): TokenBean

    @POST("api/user/resetPassword")
    suspend fun resetPassword(@Body param: Map<String, String>): String

    @POST("api/user/passwordLogin")
    suspend fun passwordLogin(@Body param: Map<String, String>): TokenBean

    @POST("api/user/smsLogin")
    suspend fun codeLogin(@Body param: Map<String, String>): TokenBean

    /**
     * logout, like the other Boolean calls, returns the decoded flag rather than the envelope.
     */
    @POST("api/user/logout")
    suspend fun logout(@Body param: Map<String, String>): Boolean

    @POST("api/user/info")
    suspend fun getUserInfo(@Body param: Map<String, String>): UserInfoBean

    @POST("api/user/modify")
    suspend fun modifyUserInfo(@Body param: Map<String, String>): Boolean

    /**
     * Returns one MediaCredentialBean per call.
     */
    @POST("api/user/mediaCredential")
    suspend fun getMediaCredential(@Body param: Map<String, String>): MediaCredentialBean


    /**
     * The member calls return different beans: MemberUserInfo, RefreshVipInfoBean and VipInfoBean,
     * with records in a PageBean.
     */
    @POST("api/member/userInfo")
    suspend fun getMemberUserInfo(@Body param: Map<String, String>): MemberUserInfo

    @POST("api/member/vipInfo")
    suspend fun getVipInfo(@Body param: Map<String, String>): RefreshVipInfoBean

    @POST("api/member/vipPlans")
    suspend fun getVipPlans(@Body param: Map<String, String>): VipInfoBean

    @POST("api/member/records")
    suspend fun getMemberRecords(@Body param: Map<String, String>): PageBean<MemberRecord>

    /**
     * Coin and cash user info come back as separate classes from separate paths.
     */
    @POST("api/coin/userInfo")
    suspend fun getCoinUserInfo(@Body param: Map<String, String>): CoinUserInfoBean

    @POST("api/cash/userInfo")
    suspend fun getCashUserInfo(@Body param: Map<String, String>): CashUserInfo

    /**
     * The invite info is a single bean, while its history is paged.
     */
    @POST("api/invite/info")
    suspend fun getInviteInfo(@Body param: Map<String, String>): InviteInfoBean

    @POST("api/invite/history")
    suspend fun getInviteHistory(@Body param: Map<String, String>): PageBean<InviteHistoryBean>

    /**
     * bindParent and checkBinding both return a decoded Boolean.
     */
    @POST("api/invite/bind")
    suspend fun bindParent(@Body param: Map<String, String>): Boolean

    @POST("api/invite/checkBinding")
    suspend fun checkBinding(@Body param: Map<String, String>): Boolean

    /**
     * The agent info, user info and data calls return single objects; income and children below
     * are paged.
     */
    @POST("api/agent/info")
    suspend fun getAgentInfo(@Body param: Map<String, String>): AgentBean

    @POST("api/agent/userInfo")
    suspend fun getAgentUserInfo(@Body param: Map<String, String>): AgentUserInfo

    @POST("api/agent/data")
    suspend fun getAgentData(@Body param: Map<String, String>): AgentDataBean

    /**
     * Income and children both use the PageBean wrapper.
     */
    @POST("api/agent/income")
    suspend fun getAgentIncome(@Body param: Map<String, String>): PageBean<AgentIncomeBean>

    @POST("api/agent/children")
    suspend fun getChildList(@Body param: Map<String, String>): PageBean<ChildListBean>

    /**
     * Withdrawal configs come back as a plain list.
     */
    @POST("api/withdraw/configs")
    suspend fun getWithdrawConfigs(@Body param: Map<String, String>): List<WithdrawConfigBean>

    /**
     * Submitting a withdrawal returns a WithdrawBean, not a Boolean.
     */
    @POST("api/withdraw/submit")
    suspend fun withdraw(@Body param: Map<String, String>): WithdrawBean

    /**
     * Withdrawal history uses the PageBean wrapper.
     */
    @POST("api/withdraw/history")
    suspend fun getWithdrawHistory(@Body param: Map<String, String>): PageBean<WithdrawHistoryBean>

    /**
     * Recharge products come back paged, in PageBean.
     */
    @POST("api/recharge/products")
    suspend fun getRechargeProducts(@Body param: Map<String, String>): PageBean<RechargeProductBean>

    /**
     * getOrderForWeb and pay both decode into OrderForWebBean.
     */
    @POST("api/recharge/orderForWeb")
    suspend fun getOrderForWeb(@Body param: Map<String, String>): OrderForWebBean

    @POST("api/recharge/history")
    suspend fun getRechargeHistory(@Body param: Map<String, String>): PageBean<RechargeHistoryBean>

    /**
     * Returns the same UserWalletBean class as videoWallet.
     */
    @POST("api/wallet/info")
    suspend fun getWallet(@Body param: Map<String, String>): UserWalletBean

    /**
     * Returns a single PayProductInfoBean.
     */
    @POST("api/wallet/payInfo")
    suspend fun getPayInfo(@Body param: Map<String, String>): PayProductInfoBean

    @POST("api/wallet/pay")
    suspend fun pay(@Body param: Map<String, String>): OrderForWebBean

    /**
     * Bills use BasePagingBean, unlike the PageBean lists around them.
     */
    @POST("api/wallet/bills")
    suspend fun getBills(@Body param: Map<String, String>): BasePagingBean<BillBean>


    /**
     * Message list in the PageBean wrapper.
     */
    @POST("api/message/list")
    suspend fun getMsgList(@Body param: Map<String, String>): PageBean<MsgListBean>

    /**
     * readMsg returns a decoded Boolean.
     */
    @POST("api/message/read")
    suspend fun readMsg(@Body param: Map<String, String>): Boolean

    /**
     * Task list in the PageBean wrapper.
     */
    @POST("api/task/list")
    suspend fun getTaskList(@Body param: Map<String, String>): PageBean<TaskListBean>

    /**
     * exchangeCode returns a decoded Boolean.
     */
    @POST("api/exchange/code")
    suspend fun exchangeCode(@Body param: Map<String, String>): Boolean


    /**
     * Returns one BillboardBean.
     */
    @POST("api/app/billboard")
    suspend fun getBillboard(@Body param: Map<String, String>): BillboardBean

    /** Sent unsigned and without a body (see HeaderInterceptor). */
    @POST("api/app/lastVersion")
    suspend fun getLastVersion(): LastVersionBean

    /**
     * AppMemBean is written with its full package name because it is not among the imports.
     */
    @POST("api/member/appMember")
    suspend fun getAppMember(@Body param: Map<String, String>): com.simple.player.bean.AppMemBean

    // live
    @POST("api/live/index")
    suspend fun liveIndexPage(@Body param: Map<String, String>): BasePagingBean<LiveIndexBean>

    /**
     * Returns the same BasePagingBean<LiveIndexBean> shape as liveIndexPage.
     */
    @POST("api/live/indexCategory")
    suspend fun liveIndexCategory(@Body param: Map<String, String>): BasePagingBean<LiveIndexBean>

    /**
     * Banners and dialog ads come back as plain lists.
     */
    @POST("api/live/banners")
    suspend fun liveBanners(@Body param: Map<String, String>): List<BannerBean>

    @POST("api/live/dialogAds")
    suspend fun dialogAds(@Body param: Map<String, String>): List<DialogAdBean>

    /**
     * jgList gives a list of JGBean and jgBean a single one of the same class.
     */
    @POST("api/live/jgList")
    suspend fun jgList(@Body param: Map<String, String>): List<JGBean>

    @POST("api/live/jg")
    suspend fun jgBean(@Body param: Map<String, String>): JGBean

    /**
     * Uses ExBasePagingBean, a third paging wrapper distinct from PageBean and BasePagingBean.
     */
    @POST("api/live/onlineUsers")
    suspend fun onlineRankUser(@Body param: Map<String, String>): ExBasePagingBean<OnlineBean>

    /**
     * Returns a single GiftBean, not a list.
     */
    @POST("api/live/gifts")
    suspend fun giftList(@Body param: Map<String, String>): GiftBean

    /**
     * Returns a UserFollowUserBean rather than a Boolean, unlike followUser in the video group.
     */
    @POST("api/live/follow")
    suspend fun attentionInstance(@Body param: Map<String, String>): UserFollowUserBean

    /**
     * Returns one InfoCardBean.
     */
    @POST("api/live/infoCard")
    suspend fun infoCard(@Body param: Map<String, String>): InfoCardBean

    /**
     * These live calls all return the body decoded as a String.
     */
    @POST("api/live/submitForm")
    suspend fun submitForm(@Body param: Map<String, String>): String

    @POST("api/live/userNotice")
    suspend fun userNotice(@Body param: Map<String, String>): String

    @POST("api/live/audit")
    suspend fun audit(@Body param: Map<String, String>): String

    @POST("api/live/userText")
    suspend fun userText(@Body param: Map<String, String>): String

    @POST("api/live/string")
    suspend fun loadString(@Body param: Map<String, String>): String

    /**
     * Returns one AppConfigs object.
     */
    @POST("api/live/appConfigs")
    suspend fun appConfigs(@Body param: Map<String, String>): AppConfigs

    /**
     * tempUser returns a TempUserBean, and cardLogin a QrUserBean.
     */
    @POST("api/live/tempUser")
    suspend fun tempUser(@Body param: Map<String, String>): TempUserBean

    @POST("api/live/cardLogin")
    suspend fun cardLogin(@Body param: Map<String, String>): QrUserBean

    /**
     * sendSmsCode returns a decoded Boolean, whereas sendCode in the account group returns a
     * String.
     */
    @POST("api/live/sendSmsCode")
    suspend fun sendSmsCode(@Body param: Map<String, String>): Boolean

    /**
     * Returns LoginTokenBean, a different class from the TokenBean of the account logins.
     */
    @POST("api/live/smsLogin")
    suspend fun smsLogin(@Body param: Map<String, String>): LoginTokenBean

    /**
     * userBasicInfo and updateUserInfo both decode into UserBasicInfoBean.
     */
    @POST("api/live/userBasicInfo")
    suspend fun userBasicInfo(@Body param: Map<String, String>): UserBasicInfoBean

    @POST("api/live/updateUserInfo")
    suspend fun updateUserInfo(@Body param: Map<String, String>): UserBasicInfoBean

    /**
     * Returns the body decoded as a String.
     */
    @POST("api/live/operateUser")
    suspend fun operateUser(@Body param: Map<String, String>): String

    /**
     * Ranking, room admins and the room black list each return their own bean.
     */
    @POST("api/live/ranking")
    suspend fun ranking(@Body param: Map<String, String>): RankingBean

    @POST("api/live/roomAdmins")
    suspend fun roomAdmins(@Body param: Map<String, String>): RoomAdminListBean

    @POST("api/live/roomBlackList")
    suspend fun roomBlackList(@Body param: Map<String, String>): RoomBlackListBean

    // gallery, games
    @POST("api/gallery/info")
    suspend fun galleryInfo(@Body param: Map<String, String>): GetInfoBean

    /**
     * Game detail returns one GameDetail, and game history a BasePagingBean of the same item
     * class.
     */
    @POST("api/game/detail")
    suspend fun getGameDetail(@Body param: Map<String, String>): GameDetail

    /**
     * Returns the GameApk whose apk field TaskAssist uses as its download key.
     */
    @POST("api/game/apk")
    suspend fun getGameApk(@Body param: Map<String, String>): GameApk

    @POST("api/game/history")
    suspend fun getGameHistory(@Body param: Map<String, String>): BasePagingBean<GameDetail>

    /**
     * Returns one XsInfoBean.
     */
    @POST("api/xs/info")
    suspend fun xsInfo(@Body param: Map<String, String>): XsInfoBean

    /**
     * The game types are written with their full package names because they are not among the
     * imports.
     */
    @POST("api/game/index")
    suspend fun gameIndex(@Body param: Map<String, String>): com.live.lib.base.model.GameIndexBean

    /**
     * Returns a plain list with no paging wrapper.
     */
    @POST("api/game/cate")
    suspend fun gameCate(@Body param: Map<String, String>): List<com.live.lib.base.model.GameDataProviderBean>

    /**
     * sendEvent and clearTask declare ApiResponse, so they return the envelope undecoded.
     */
    @POST("api/event/send")
    suspend fun sendEvent(@Body param: Map<String, String>): ApiResponse

    @POST("api/task/clear")
    suspend fun clearTask(@Body param: Map<String, String>): ApiResponse

    /**
     * TokenBean is written with its full package name, but it is the same class as the import used
     * by the logins.
     */
    @POST("api/authorizations/refreshToken")
    suspend fun refreshToken(@Body param: Map<String, String>): com.simple.player.bean.TokenBean
}
