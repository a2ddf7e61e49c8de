/*
 * Login answer: a token, profile fields, VIP and bind flags and a uid, each with a default value.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class LoginTokenBean(
    val token: String = "",
    val name: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val isVip: Boolean = false,
    val isBinded: Boolean = false,
    val uid: Long = 0
)
