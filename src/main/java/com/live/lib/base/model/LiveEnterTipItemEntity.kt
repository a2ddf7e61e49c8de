/*
 * A tip row: optional content text and an int level defaulting to zero.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class LiveEnterTipItemEntity(
    val content: String? = null,
    val level: Int = 0
)
