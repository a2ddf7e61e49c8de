package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A welfare task: an app to share (icon, name, link); status 1 is open.
 */
@Keep
data class TaskListBean(
    val status: Int = 0,
    val icon: String? = null,
    val linkApp: String? = null,
    val linkUrl: String = ""
)
