package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A user in a fans or follow list.
 */
@Keep
data class FFListBean(
    val userCode: String? = null,
    val nickName: String? = null,
    val avatorUrl: String? = null
)
