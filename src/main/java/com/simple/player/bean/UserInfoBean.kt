/*
 * Holds a user's name, avatar and numeric id, which defaults to 0.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val userName: String? = null,
    val avatar: String? = null,
    val userId: Long = 0
)
