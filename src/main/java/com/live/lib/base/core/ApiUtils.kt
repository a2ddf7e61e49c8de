/*
 * Builds Retrofit service clients whose responses arrive wrapped in an ApiResponse envelope and
 * are unwrapped before callers see them. create makes a fresh OkHttp client and Retrofit instance
 * on each call, adding the header interceptor before the error interceptor. It registers the
 * envelope converter ahead of Gson, so the envelope converter is asked first for every return
 * type.
 */
package com.live.lib.base.core

import com.live.lib.base.http.ParamUtils
import com.simple.player.http.ApiExceptionInterceptor
import com.simple.player.http.ApiResponse
import com.simple.player.http.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

object ApiUtils {
    /**
     * A client for [T] on the domain set at start, with the signing headers. A call declared to
     * return [ApiResponse] gets the envelope; any other type is the envelope's decrypted body.
     */
    inline fun <reified T> create(): T = Retrofit.Builder()
        .baseUrl(ParamUtils.domain)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(ApiExceptionInterceptor())
                .build()
        )
        .addConverterFactory(EnvelopeConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    object EnvelopeConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? {
            // Returning null passes ApiResponse itself on to the next factory, Gson, so an
            // envelope asked for as such is not unwrapped a second time.
            if (type == ApiResponse::class.java) return null
            val envelope = retrofit.nextResponseBodyConverter<ApiResponse>(this, ApiResponse::class.java, annotations)
            // Gson parses the envelope and toBean decodes its body to the requested type; a null
            // envelope makes the !! throw NullPointerException.
            return Converter<ResponseBody, Any?> { body -> envelope.convert(body)!!.toBean<Any?>(type) }
        }
    }
}
