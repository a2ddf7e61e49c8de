package com.simple.player.bean

import androidx.annotation.Keep

/**
 * An agent level: reached at inviteCnt direct invitees, it earns rate of their recharges.
 */
@Keep
data class AgentDegreeBean(
    val level: Int = 0,
    val degree: String? = null,
    val inviteCnt: Int = 0,
    val rate: String? = null
)
