package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A withdraw way; status 1 is offered, isSelect marks the picked one.
 */
@Keep
data class WithdrawConfigBean(
    val status: Int = 0,
    val withdrawType: String? = null,
    val serviceRate: Float = 0f,
    val exchangeRate: Float = 0f,
    var isSelect: Boolean = false
)
