package com.simple.player.bean

import androidx.annotation.Keep

/**
 * A home block; data is the tag the block shows and its "more" opens.
 */
@Keep
data class HomeBlockProviderBean(
    val data: TopList = TopList()
)
