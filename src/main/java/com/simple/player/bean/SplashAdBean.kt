/*
 * Carries a splash ad's four nullable strings; being Serializable, it can be put in a Bundle.
 */
package com.simple.player.bean

import androidx.annotation.Keep

@Keep
data class SplashAdBean(
    val screenShot: String? = null,
    val jumpLink: String? = null,
    val posCode: String? = null,
    val adertisingCode: String? = null
) : java.io.Serializable
