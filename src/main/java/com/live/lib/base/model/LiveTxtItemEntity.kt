/*
 * A text message row with a sender name, an int VIP value and a nested extra holding the identity
 * and level; identity defaults to 1.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class LiveTxtItemEntity(
    val name: String? = null,
    val content: String = "",
    val isVip: Int = 0,
    val textMessageExtra: TextMessageExtra = TextMessageExtra()
) {
    /**
     * identity: 0 anchor, 1 member, 2 room admin.
     */
    @Keep
    data class TextMessageExtra(
        val identity: Int = 1,
        val level: Int = 0
    )
}
