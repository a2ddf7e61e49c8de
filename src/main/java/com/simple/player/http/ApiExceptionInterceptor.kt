/*
 * Inspects every HTTP response after it comes back from the chain and passes a line to report when
 * either the HTTP status or the JSON code inside a 200 body is not 200. For a 200 response, the
 * body is read in full and parsed into ApiResponse. The response is then rebuilt around a fresh
 * body made from the same text and content type. Any other status is returned unchanged.
 */
package com.simple.player.http

import com.blankj.utilcode.util.GsonUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.HttpURLConnection

/**
 * 捕获 Api 异常
 */
class ApiExceptionInterceptor : Interceptor {

    private fun report(tag: String, msg: String, code: String, url: String) {
        // The message is built but not sent anywhere.
        buildString {
            append("msg: $msg")
            append(" , code: $code")
            append(" , url: $url")
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        val newResponse: Response = response.newBuilder().build()
        val url: String = request.url.toString()
        val code: Int = newResponse.code
        when (code) {
            HttpURLConnection.HTTP_OK -> {
                val responseBody: ResponseBody? = newResponse.body
                // string() consumes the one-shot body, which is why the return below attaches a
                // new body; passing on the original would give later readers a stream that is
                // already drained.
                val json: String? = responseBody?.string()
                val apiResponse: ApiResponse = GsonUtils.fromJson(json, ApiResponse::class.java)
                if (apiResponse.code != HttpURLConnection.HTTP_OK) {
                    report(
                        "ApiEx业务层",
                        apiResponse.message.toString(),
                        apiResponse.code.toString(),
                        url
                    )
                }
                val contentType: MediaType? = responseBody?.contentType()
                return response.newBuilder().body(json?.toResponseBody(contentType)).build()
            }

            else -> report("ApiEx服务器层", response.message, code.toString(), url)
        }
        return response
    }
}
