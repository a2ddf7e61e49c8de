/*
 * An access and refresh token pair, both empty strings by default.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class ComplexToken(
    val accessToken: String = "",
    val refreshToken: String = ""
)
