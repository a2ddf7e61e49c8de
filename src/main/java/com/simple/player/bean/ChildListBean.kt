/*
 * An invitee record: avatar may be null, level defaults to 0 and relateTime to empty.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class ChildListBean(
    val childAvatar: String? = null,
    val childDegreeLevel: Int = 0,
    val relateTime: String = ""
)
