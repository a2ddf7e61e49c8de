/*
 * Holds the TopList entries, empty until filled.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class VideoIndexBean(
    val topList: List<TopList> = ArrayList()
)
