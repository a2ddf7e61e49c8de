/*
 * Public-screen row tagged by an int type: TXT_TYPE is 1 and is the default, and GIFT_TYPE is 2.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

/**
 * A public-screen row: type picks the provider, json is the message body it parses.
 */
@Keep
data class LivePublicScreenProviderMultiEntity(
    val type: Int = TXT_TYPE,
    val json: String = ""
) {
    companion object {
        const val TXT_TYPE = 1
        const val GIFT_TYPE = 2
    }
}
