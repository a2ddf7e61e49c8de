/*
 * Models the JSON envelope of an API reply and turns it into typed data. checkApiException first
 * maps the code to an ApiException. The payload is then either decrypted from cryptBody with
 * ParamUtils.encryptKey or read from the result tree, and Gson binds it to the requested type.
 * Decrypted text goes through structure, so objects sent as JSON strings bind as nested objects.
 */
package com.simple.player.http

import com.google.gson.Gson
import com.live.lib.base.http.ParamUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.reflect.TypeToken
import crypto.CryptUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection

data class ApiResponse(
    val code: Int,
    val message: String?,
    val position: List<String>,
    var cryptBody: String?,
    val success: Boolean,
    val timestamp: String,
    val result: JsonElement?,
) {
    
    companion object {
        
        /**
         * Unwraps objects or lists that were sent as JSON strings. For example {"a":"{\"b\":1}"}
         * becomes {"a":{"b":1}}. Other string values keep their escapes.
         */
        fun structure(string: String): String {
            // Cheap substring test: if no quote stands directly before { or [{, no string value
            // can start with one, so the text is returned without parsing.
            if (!string.contains("\"[{") && !string.contains("\"{")) return string
            return unwrap(JsonParser.parseString(string)).toString()
        }

        /** [json] with every string that holds an object or a list of objects replaced by what it holds. */
        private fun unwrap(json: JsonElement): JsonElement = when {
            json.isJsonObject -> JsonObject().also { o -> json.asJsonObject.entrySet().forEach { o.add(it.key, unwrap(it.value)) } }
            json.isJsonArray -> JsonArray().also { a -> json.asJsonArray.forEach { a.add(unwrap(it)) } }
            // Only strings that start with { or [{ are unwrapped; for example "[1,2]" stays a
            // string. The parsed result is unwrapped again, so strings nested inside it are
            // handled too.
            json.isJsonPrimitive && json.asJsonPrimitive.isString && (json.asString.startsWith("{") || json.asString.startsWith("[{")) ->
                unwrap(JsonParser.parseString(json.asString))
            else -> json
        }
    }
    
    
    /**
     * Describes List<types> to Gson, so toList(Foo::class.java) reads a JSON array as a list of
     * Foo.
     */
    private fun type(vararg types: Type): ParameterizedType {
        return object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> = arrayOf(*types)
            override fun getRawType(): Type = List::class.java
            override fun getOwnerType(): Type? = null
        }
    }
    
    /**
     * Returns the error instead of throwing it; null means success. Code 200 fails with -12 only
     * when the payload field for the chosen mode is null (cryptBody when encrypted, result
     * otherwise), and ignoreResult skips that check. Codes 401 and 4001 map to token-expired
     * errors. Any other code keeps the server message, or falls back to text ending in the code.
     */
    fun checkApiException(ignoreResult: Boolean = false, isEnc: Boolean = true): ApiException? {
        var throwable: ApiException? = null
        when (code) {
            HttpURLConnection.HTTP_OK -> {
                if (!ignoreResult) {
                    if (isEnc) {
                        if (cryptBody == null) {
                            throwable = ApiException("数据异常-12", -12)
                        }
                    } else {
                        if (result == null) {
                            throwable = ApiException("数据异常-12", -12)
                        }
                    }
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                throwable = ApiException(
                    "Token过期，请重新登录${HttpURLConnection.HTTP_UNAUTHORIZED}",
                    HttpURLConnection.HTTP_UNAUTHORIZED
                )
            }
            4001 -> {
                throwable = ApiException("Token过期，请重新登录4001", 4001)
            }
            else -> {
                throwable = ApiException(message ?: "未知错误${code}", code)
            }
        }
        return throwable
    }
    
    
    fun parseJson(): String {
        val body = cryptBody.let {
            if (it.isNullOrEmpty()) "" else it.trim()
        }
        val decrypt = CryptUtils.decrypt(body, ParamUtils.encryptKey)
        return structure(decrypt)
    }
    
    fun <T> toBean(type: Type, isEnc: Boolean = true): T? {
        checkApiException(isEnc = isEnc)?.let { throw it }
        val gson = Gson()
        if (isEnc) {
            return gson.fromJson<T>(parseJson(), type)
        }
        if (result != null){
            return gson.fromJson<T>(JsonTreeReader(result), type)
        }
        return null
    }
    
    fun toBeanIgnoreResultField(): Boolean {
        checkApiException(true, false)?.let { throw it }
        return true
    }
    
    
    fun <T> toList(type: Type): List<T> {
        checkApiException()?.let { throw it }
        val gson = Gson()
        return gson.fromJson(parseJson(), type(type))
    }
    
    
    /**
     * Because the function is inline and reified, the TypeToken captures the full generic type of
     * T at the call site, so a generic page class keeps its element type.
     */
    inline fun <reified T> toPageBean(): T? {
        checkApiException()?.let { throw it }
        val gson = Gson()
        return gson.fromJson<T>(parseJson(), object : TypeToken<T>() {}.type)
    }
}
