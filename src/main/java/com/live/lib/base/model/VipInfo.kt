/*
 * A VIP plan row: id, selection flag, name, length in days and price.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class VipInfo(
    val id: Int = 0,
    var isSelected: Boolean = false,
    val name: String? = null,
    val days: Int = 0,
    val price: Double = 0.0
)
