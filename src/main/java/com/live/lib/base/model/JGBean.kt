/*
 * Entry of optional image, title and URL strings, all null by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class JGBean(
    val image: String? = null,
    val title: String? = null,
    val url: String? = null
)
