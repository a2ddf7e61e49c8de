/*
 * Same shape as DrawerBean: an id, a drawable resource icon and a name.
 */
package com.simple.player.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class MeEnterBean(
    val id: String,
    @DrawableRes val icon: Int,
    val name: String
)
