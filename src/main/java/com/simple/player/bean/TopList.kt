/*
 * Pairs an id with a name, as one entry of VideoIndexBean's topList.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class TopList(
    val tId: Int = 0,
    val tName: String = ""
)
