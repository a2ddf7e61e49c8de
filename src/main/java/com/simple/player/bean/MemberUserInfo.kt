package com.simple.player.bean

import androidx.annotation.Keep

/**
 * memberType 0 ordinary, 1 and 2 VIP.
 */
@Keep
data class MemberUserInfo(
    val memberType: Int = 0,
    val expireTime: String? = null
)
