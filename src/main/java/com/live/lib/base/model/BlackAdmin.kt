/*
 * Holds an avatar, a name and a numeric uid, all non-null.
 */
package com.live.lib.base.model

data class BlackAdmin(
    val avatar: String,
    val name: String,
    val uid: Long
)
