/*
 * Card history entry: name, avatar, gender int and level.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class SetCardHistoryBean(
    val name: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val level: Int = 0
)
