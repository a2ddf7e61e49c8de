package com.live.lib.base.http

import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.GameApk
import com.live.lib.base.model.GameDetail
import com.live.lib.base.model.XsInfoBean
import com.simple.gallery.bean.GetInfoBean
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

    // gallery, games
    @POST("api/gallery/info")
    suspend fun galleryInfo(@Body param: Map<String, String>): GetInfoBean

    @POST("api/game/detail")
    suspend fun getGameDetail(@Body param: Map<String, String>): GameDetail

    @POST("api/game/apk")
    suspend fun getGameApk(@Body param: Map<String, String>): GameApk

    @POST("api/game/history")
    suspend fun getGameHistory(@Body param: Map<String, String>): BasePagingBean<GameDetail>

    @POST("api/xs/info")
    suspend fun xsInfo(@Body param: Map<String, String>): XsInfoBean

    @POST("api/event/send")
    suspend fun sendEvent(@Body param: Map<String, String>): ApiResponse

    @POST("api/task/clear")
    suspend fun clearTask(@Body param: Map<String, String>): ApiResponse
}
