package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A system message to the user.
 */
@Keep
data class MsgListBean(
    val id: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val createdTime: String? = null,
    var isRead: Boolean = false
)
