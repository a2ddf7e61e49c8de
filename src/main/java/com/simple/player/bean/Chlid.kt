package com.simple.player.bean

import androidx.annotation.Keep

/** A tag picked in the tag filter. */
@Keep
data class Chlid(
    val tid: Int = 0,
    val name: String? = null
)
