/*
 * A gift message row: sender and receiver, gift name and image, count and level.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class LiveGiftItemEntity(
    val senderName: String = "",
    val senderAvatar: String? = null,
    val receiveName: String = "",
    val giftName: String = "",
    val giftUrl: String? = null,
    val count: Int = 0,
    val level: Int = 0
)
