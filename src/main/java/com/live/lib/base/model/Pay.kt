package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * A pay way; code is "alipay", "wxPay" or "银联".
 */
@Keep
data class Pay(
    var isSelected: Boolean = false,
    val code: String = ""
)
