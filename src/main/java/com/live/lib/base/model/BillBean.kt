/*
 * Holds one bill record; tradeType is 0 unless it is supplied.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class BillBean(
    val amount: String?,
    val time: Long,
    val type: String?,
    val tradeType: Int = 0
)
