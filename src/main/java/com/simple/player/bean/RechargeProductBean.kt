package com.simple.player.bean

import androidx.annotation.Keep

/**
 * supportPayMethod is a comma-separated list of pay codes.
 */
@Keep
data class RechargeProductBean(
    val id: Int = 0,
    val priceOrigin: Int = 0,
    val priceDiscount: Int = 0,
    val supportPayMethod: String = "",
    var isSelected: Boolean = false
)
