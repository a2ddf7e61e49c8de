package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A user who bound the caller as superior, at bindTime.
 */
@Keep
data class InviteHistoryBean(
    val uid: Long = 0,
    val userName: String? = null,
    val avatar: String? = null,
    val isVip: Boolean = false,
    val bindTime: String? = null
)
