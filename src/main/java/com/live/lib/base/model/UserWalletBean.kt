/*
 * Wallet balance as an int diamond count, zero by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class UserWalletBean(
    val diamond: Int = 0
)
