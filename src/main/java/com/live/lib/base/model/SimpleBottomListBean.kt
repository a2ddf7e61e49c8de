package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * A bottom-sheet row: str is shown, tag tells the caller which row was picked.
 */
@Keep
data class SimpleBottomListBean(
    val str: String? = null,
    val tag: String? = null
)
