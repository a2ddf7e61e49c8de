package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * A mic-apply price: price diamonds for duration minutes; select marks the chosen row.
 */
@Keep
data class ApplyMicPriceBean(
    val price: Int = 0,
    val duration: Int = 0,
    var select: Boolean = false
)
