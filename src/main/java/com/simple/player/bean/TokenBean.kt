/*
 * Wraps one nullable ComplexToken, which is null when none is given.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class TokenBean(
    val complexToken: ComplexToken? = null
)
