/*
 * versionCode is text, so it must be parsed before any numeric comparison.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class LastVersionBean(
    val versionCode: String = "",
    val versionName: String = "",
    val isForce: Boolean = false,
    val content: String = "",
    val downloadUrl: String = ""
)
