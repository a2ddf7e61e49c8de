package com.simple.player.bean

import androidx.annotation.Keep

/**
 * An agent's figures; agentDegreeCntList holds the direct invitees who are gold agents or above.
 */
@Keep
data class AgentDataBean(
    val incomeMonth: String = "0.00",
    val incomeDay: String = "0.00",
    val inviteCntMonth: Int = 0,
    val inviteCntDay: Int = 0,
    val directInviteCnt: Int = 0,
    val directInvitePayCnt: Int = 0,
    val agentDegreeCntList: List<ChildListBean>? = null
)
