package com.live.lib.base.model

import androidx.annotation.Keep

/** gender 1 is male. */
@Keep
data class UserBasicInfoBean(
    val name: String? = null,
    val avatar: String? = null,
    val gender: Int = 0
)
