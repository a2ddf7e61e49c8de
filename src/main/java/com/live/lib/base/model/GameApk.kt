package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * status holds the download status name (UNKNOWN, PENDING, RUNNING, IDLE, COMPLETED).
 */
@Keep
data class GameApk(
    val apk: String = "",
    var status: String = ""
)
