package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A VIP plan order; status 0 is unpaid, 1 paid.
 */
@Keep
data class MemberRecord(
    val orderNo: String? = null,
    val amount: Float = 0f,
    val payType: String? = null,
    val status: Int = 0,
    val createdTime: String? = null
)
