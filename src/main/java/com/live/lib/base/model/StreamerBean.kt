/*
 * A streamer entry: name, avatar, content text, level and uid.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class StreamerBean(
    val name: String = "",
    val avatar: String? = null,
    val content: String = "",
    val level: Int = 0,
    val uid: Long = 0
)
