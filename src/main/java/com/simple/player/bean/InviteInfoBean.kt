package com.simple.player.bean

import androidx.annotation.Keep

/**
 * hasParent: whether a superior is bound; parentAccount is that superior's account.
 */
@Keep
data class InviteInfoBean(
    val inviteCode: String? = null,
    val hasParent: Boolean? = null,
    val parentAccount: String? = null
)
