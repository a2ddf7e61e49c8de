/*
 * One ranking entry: optional name and avatar, plus an int level.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class RankInfo(
    val name: String? = null,
    val avatar: String? = null,
    val level: Int = 0
)
