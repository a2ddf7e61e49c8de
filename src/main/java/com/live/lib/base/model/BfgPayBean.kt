/*
 * Wraps one nullable payment url, which defaults to an empty string.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class BfgPayBean(
    val url: String? = ""
)
