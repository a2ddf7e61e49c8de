package com.live.lib.base.http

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

    @POST("api/event/send")
    suspend fun sendEvent(@Body param: Map<String, String>): ApiResponse

    @POST("api/task/clear")
    suspend fun clearTask(@Body param: Map<String, String>): ApiResponse
}
