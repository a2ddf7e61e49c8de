/*
 * Carries the outcome of a withdraw request as a nullable flag.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class WithdrawBean(
    val isSuccess: Boolean? = null
)
