/*
 * List of Admin entries, an empty list by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class RoomAdminListBean(val list: List<Admin> = emptyList())
