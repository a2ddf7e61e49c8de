/*
 * Holds three counts for a user, for focus, fans and thumbs, each 0 by default.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class UserStatisticsBean(
    val focusCnt: Int = 0,
    val fansCnt: Int = 0,
    val thumbsCnt: Int = 0
)
