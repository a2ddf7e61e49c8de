package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * gender 1 is male.
 */
@Keep
data class OnlineBean(
    val uid: Long = 0,
    val name: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val level: Int = 0
)
