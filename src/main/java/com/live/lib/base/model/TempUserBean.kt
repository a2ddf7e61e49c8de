/*
 * Mutable counterpart of LoginTokenBean, with the same field names and defaults, for editing in
 * place.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class TempUserBean(
    var token: String = "",
    var name: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var isVip: Boolean = false,
    var isBinded: Boolean = false,
    var uid: Long = 0
)
