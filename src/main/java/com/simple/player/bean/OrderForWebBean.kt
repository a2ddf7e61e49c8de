package com.simple.player.bean

import androidx.annotation.Keep

/**
 * An unpaid order, paid on the web page at jumpUrl.
 */
@Keep
data class OrderForWebBean(
    val orderNo: String? = null,
    val jumpUrl: String = ""
)
