/*
 * Holds a single nullable balance, kept as a string, not a number.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class CashUserInfo(
    val balance: String? = null
)
