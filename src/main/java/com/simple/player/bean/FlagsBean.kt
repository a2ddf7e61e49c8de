/*
 * Same shape as Chlid: a numeric tid and a nullable name.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class FlagsBean(
    val tid: Int = 0,
    val name: String? = null
)
