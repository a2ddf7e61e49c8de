package com.simple.player.bean

import androidx.annotation.Keep

/**
 * An agent: balance is what can be withdrawn; level 1 to 6 is named by degree.
 */
@Keep
data class AgentUserInfo(
    val avatar: String? = null,
    val username: String? = null,
    val balance: String? = null,
    val level: Int = 0,
    val incomeTotal: String? = null,
    val degree: String? = null
)
