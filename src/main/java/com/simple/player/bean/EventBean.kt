package com.simple.player.bean

import androidx.annotation.Keep

/**
 * An analytics event ("click", "play", "share", "reg", "install") with its business type and the
 * two codes it reports.
 */
@Keep
data class EventBean(
    val event: String,
    val businessType: String,
    val yieldId: String?,
    val toponYieldId: String?
)
