package com.live.lib.base.http

import com.live.lib.base.model.AppConfigs
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.DialogAdBean
import com.live.lib.base.model.ExBasePagingBean
import com.live.lib.base.model.GiftBean
import com.live.lib.base.model.InfoCardBean
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.LoginTokenBean
import com.live.lib.base.model.OnlineBean
import com.live.lib.base.model.QrUserBean
import com.live.lib.base.model.TempUserBean
import com.live.lib.base.model.UserBasicInfoBean
import com.live.lib.base.model.UserFollowUserBean
import com.simple.player.http.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's calls; each takes the body made by [ParamUtils.buildParam]. */
interface ApiService {
    @POST
    suspend fun post(@Url path: String, @Body param: Map<String, String>): ApiResponse

    // videos

    // account, agent, wallet

    // live
    @POST("api/live/index")
    suspend fun liveIndexPage(@Body param: Map<String, String>): BasePagingBean<LiveIndexBean>

    @POST("api/live/indexCategory")
    suspend fun liveIndexCategory(@Body param: Map<String, String>): BasePagingBean<LiveIndexBean>

    @POST("api/live/banners")
    suspend fun liveBanners(@Body param: Map<String, String>): List<BannerBean>

    @POST("api/live/dialogAds")
    suspend fun dialogAds(@Body param: Map<String, String>): List<DialogAdBean>

    @POST("api/live/jgList")
    suspend fun jgList(@Body param: Map<String, String>): List<JGBean>

    @POST("api/live/jg")
    suspend fun jgBean(@Body param: Map<String, String>): JGBean

    @POST("api/live/onlineUsers")
    suspend fun onlineRankUser(@Body param: Map<String, String>): ExBasePagingBean<OnlineBean>

    @POST("api/live/gifts")
    suspend fun giftList(@Body param: Map<String, String>): GiftBean

    @POST("api/live/follow")
    suspend fun attentionInstance(@Body param: Map<String, String>): UserFollowUserBean

    @POST("api/live/infoCard")
    suspend fun infoCard(@Body param: Map<String, String>): InfoCardBean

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

    @POST("api/live/appConfigs")
    suspend fun appConfigs(@Body param: Map<String, String>): AppConfigs

    @POST("api/live/tempUser")
    suspend fun tempUser(@Body param: Map<String, String>): TempUserBean

    @POST("api/live/cardLogin")
    suspend fun cardLogin(@Body param: Map<String, String>): QrUserBean

    @POST("api/live/sendSmsCode")
    suspend fun sendSmsCode(@Body param: Map<String, String>): Boolean

    @POST("api/live/smsLogin")
    suspend fun smsLogin(@Body param: Map<String, String>): LoginTokenBean

    @POST("api/live/userBasicInfo")
    suspend fun userBasicInfo(@Body param: Map<String, String>): UserBasicInfoBean

    @POST("api/live/updateUserInfo")
    suspend fun updateUserInfo(@Body param: Map<String, String>): UserBasicInfoBean

    // gallery, games

    @POST("api/event/send")
    suspend fun sendEvent(@Body param: Map<String, String>): ApiResponse

    @POST("api/task/clear")
    suspend fun clearTask(@Body param: Map<String, String>): ApiResponse
}
