package com.live.lib.base.core

import com.live.lib.base.http.ParamUtils
import com.simple.player.http.ApiExceptionInterceptor
import com.simple.player.http.HeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiUtils {
    /** A client for [T] on the domain set at start, with the signing headers. */
    inline fun <reified T> create(): T = Retrofit.Builder()
        .baseUrl(ParamUtils.domain)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(ApiExceptionInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)
}
