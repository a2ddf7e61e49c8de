package com.simple.player.bean

import androidx.annotation.Keep

/**
 * The agent levels, lowest first.
 */
@Keep
data class AgentBean(
    val degreeList: List<AgentDegreeBean>? = null
)
