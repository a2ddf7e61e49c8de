/*
 * Room admin entry with an optional name and avatar, both null by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class Admin(
    val name: String? = null,
    val avatar: String? = null
)
