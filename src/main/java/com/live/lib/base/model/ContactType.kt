/*
 * Wraps one int in a field named val, escaped with backticks.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class ContactType(
    val `val`: Int = 0
)
