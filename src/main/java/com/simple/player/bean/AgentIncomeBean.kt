package com.simple.player.bean

import androidx.annotation.Keep

/**
 * type 1 is income, anything else an expense.
 */
@Keep
data class AgentIncomeBean(
    val type: Int = 0,
    val remark: String = "",
    val value: String = "",
    val createdTime: String = ""
)
