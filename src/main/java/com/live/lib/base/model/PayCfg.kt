package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * payType 1 WeChat, 2 Alipay.
 */
@Keep
data class PayCfg(
    val payType: Int = 0
)
