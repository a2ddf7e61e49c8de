package com.simple.player.bean

import androidx.annotation.Keep

/** Where an upload may go: the bucket and the user's folder, until expiredTime (s). */
@Keep
data class MediaCredentialBean(
    val bucket: String = "",
    val uid: String = "",
    val expiredTime: Long = 0
)
