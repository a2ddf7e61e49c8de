package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * @description 在线客服Bean
 */
@Keep
data class AppOnlineCustomerServiceBean(
    val targetName: String?,
    val targetId: Long = -1L
)
