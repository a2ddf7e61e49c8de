/*
 * Single audit status int, which defaults to zero when not set.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class AuditState(
    val audit: Int = 0
)
