/*
 * Adds authentication and request-signing headers to each outgoing request. For most paths, the
 * cryptBody field of the JSON body is decrypted and flattened into key=value pairs. That string is
 * hashed with MD5 and sent in upper case as signature, alongside a bearer token, appkey, a
 * millisecond timestamp and a random nonce. Requests whose path contains api/app/lastVersion get
 * only the Authorization header. Any failure while signing leaves signature empty instead of
 * stopping the request.
 */
package com.simple.player.http

import common.LoginState
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.live.lib.base.http.ParamUtils
import crypto.CryptUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import session.UserSession
import util.Preconditions
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale

/**
 * 头文件
 */
class HeaderInterceptor : Interceptor {
    
    /**
     * One SecureRandom is reused for every nonce.
     */
    private val random = SecureRandom()
    
    
    /**
     * 把body string化 用于排序验签
     */
    private fun bodyToString(request: Request): String {
        // An IOException or a null body yields placeholder text; that text is not JSON, so the
        // parse in getSign throws and the request goes out with an empty signature.
        return try {
            val copyRequest = request.newBuilder().build()
            val buffer = Buffer()
            copyRequest.body!!.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "Something error when show requestBody."
        } catch (e: NullPointerException) {
            "Something error when show requestBody."
        }
    }
    
    /**
     * 获取签名
     *
     * @param request request
     * @return  sign
     */
    private fun getSign(request: Request): String {
        //获取加密的body
        val oldBody =
            GsonUtils.fromJson<Map<String, String>>(
                bodyToString(request),
                GsonUtils.getMapType(String::class.java, String::class.java)
            )
        val decryptBody = CryptUtils.decrypt(oldBody["cryptBody"], ParamUtils.encryptKey)
        //参数排序
        val resultParamsMap: Map<String, Any> = GsonUtils.fromJson(
            decryptBody,
            GsonUtils.getMapType(String::class.java, Any::class.java)
        )
        val map = Preconditions.toOrderedMap(resultParamsMap)
        //签名
        val signSB = StringBuilder("")
        // Each top-level entry becomes key=value&, except param. A nested map under param adds its
        // own entries without a param prefix: lists as JSON, strings only when non-empty and not
        // {}, and other value types skipped. A param list is written as param=JSON. With keys
        // taken in the order a, b, param, {"a":"x","b":"y","param":{"k":"v","e":""}} gives
        // a=x&b=y&k=v&.
        for ((key, value1) in map) {
            if ("param" == key) {
                if (value1 is Map<*, *>) {
                    if (value1.isNotEmpty()) {
                        val param = Preconditions.toOrderedMap(value1)
                        for ((key1, value2) in param) {
                            if (value2 is List<*>) {
                                signSB.append(key1).append("=")
                                    .append(com.blankj.utilcode.util.GsonUtils.toJson(value2))
                                    .append("&")
                            } else if (value2 is String && value2.isNotEmpty() && value2 != "{}") {
                                signSB.append(key1).append("=").append(value2).append("&")
                            }
                        }
                    }
                } else if (value1 is List<*>) {
                    signSB.append(key).append("=")
                        .append(com.blankj.utilcode.util.GsonUtils.toJson(value1))
                        .append("&")
                }
            } else {
                signSB.append(key).append("=").append(value1).append("&")
            }
        }
        val signStr = signSB.toString()
        // Drops the trailing &. If nothing was appended, the length is 0 and substring throws,
        // which intercept turns into an empty signature.
        return signStr.substring(0, signStr.length - 1)
    }
    
    /**
     * 生成请求唯一标识
     *
     * @return  唯一标识
     */
    private val nonce: String
        get() {
            // Fills 36 random hex digits, then forces version digit 4 and dashes at indexes 8, 13,
            // 18 and 23. This gives the 8-4-4-4-12 layout, for example
            // 3f2a9c1e-7b04-4d2e-a81f-0c5e9b7d6a13.
            val s = arrayOfNulls<String>(36)
            val hexDigits = "0123456789abcdef"
            for (i in 0..35) {
                val x = random.nextInt(0x10)
                s[i] = hexDigits.substring(x, x + 1)
            }
            // bits 12-15 of the time_hi_and_version field to 0100
            s[14] = "4"
            s[8] = "-"
            s[13] = s[8]
            s[18] = s[13]
            s[23] = s[8]
            val stringBuilder = StringBuilder()
            for (i in 0..35) {
                stringBuilder.append(s[i])
            }
            return stringBuilder.toString()
        }
    
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.url.toUrl().path.contains("api/app/lastVersion")) {
            builder.header("Authorization", "Bearer " + LoginState.token)
        } else {
            var sign = ""
            try {
                sign = EncryptUtils.encryptMD5ToString(getSign(request)).uppercase(Locale.ROOT)
            } catch (ignored: Exception) {
            }
            
            builder.header("Authorization", "Bearer " + LoginState.token)
            builder.header("appkey", ParamUtils.appKey)
            builder.header("timestamp", System.currentTimeMillis().toString())
            builder.header("signature", sign)
            builder.header("nonce", nonce)
        }
        return chain.proceed(builder.build())
    }
    
}
