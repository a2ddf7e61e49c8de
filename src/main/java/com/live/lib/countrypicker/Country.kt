/*
 * Shared country list loaded from an asset: load parses it only on the first call, destroy empties
 * it so the next load reads it again, and fromJson turns one country back from text.
 */
package com.live.lib.countrypicker

import android.content.Context
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/** A country of the area-code picker: its calling code and name; passed between screens as JSON. */
@Keep
data class Country(
    val code: Int = 0,
    val name: String = ""
) {
    companion object {
        /** The countries of assets/countries.json, once [load] has run. */
        val countries = mutableListOf<Country>()

        @Synchronized
        fun load(context: Context) {
            // The check and append run under the lock shared with destroy, so concurrent callers
            // never append a second copy; an asset with no countries is reread on every call.
            if (countries.isNotEmpty()) return
            val json = context.assets.open("countries.json").bufferedReader().use { it.readText() }
            countries += GsonUtils.fromJson<List<Country>>(json, object : TypeToken<List<Country>>() {}.type)
        }

        /** The country in [json], or null for none or text that is not one. */
        fun fromJson(json: String?): Country? =
            if (json.isNullOrEmpty()) null else runCatching { GsonUtils.fromJson(json, Country::class.java) }.getOrNull()

        /** Drops the loaded countries when no login screen needs them. */
        @Synchronized
        fun destroy() = countries.clear()
    }
}
