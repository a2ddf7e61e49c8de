/*
 * Refreshed VIP state: flag, expiry date text, and the user's name and avatar.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class RefreshVipInfoBean(
    val isVip: Boolean = false,
    val expireDate: String? = null,
    val name: String? = null,
    val avatar: String? = null
)
