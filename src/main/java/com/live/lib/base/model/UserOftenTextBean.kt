/*
 * One text entry with optional content, null by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class UserOftenTextBean(
    val content: String? = null
)
