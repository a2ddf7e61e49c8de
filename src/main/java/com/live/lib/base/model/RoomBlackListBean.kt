/*
 * List of BlackAdmin entries, an empty list by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class RoomBlackListBean(val list: List<BlackAdmin> = emptyList())
