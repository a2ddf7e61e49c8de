/*
 * Holds a single coin count, an Int that defaults to 0.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class CoinUserInfoBean(
    val coins: Int = 0
)
