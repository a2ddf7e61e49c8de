package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class VipInfo(
    var isSelected: Boolean = false
)
