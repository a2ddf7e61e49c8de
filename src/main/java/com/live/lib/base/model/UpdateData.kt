/*
 * App update info: version code and name as text, notes and a download URL.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class UpdateData(
    val versionCode: String? = null,
    val versionName: String? = null,
    val content: String? = null,
    val downloadUrl: String? = null
)
