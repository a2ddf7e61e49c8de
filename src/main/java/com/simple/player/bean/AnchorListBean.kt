/*
 * Text fields are nullable; Parcelize generates the Parcelable code, so instances can travel in
 * Intents and Bundles.
 */
package com.simple.player.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AnchorListBean(
    val actNo: String? = null,
    val actName: String? = null,
    val actorShot: String? = null,
    val remark: String? = null
) : Parcelable
