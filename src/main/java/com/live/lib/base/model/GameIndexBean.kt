/*
 * Wraps a nullable list of GameData entries and is not Parcelable.
 */
package com.live.lib.base.model

data class GameIndexBean(
    val dataList: List<GameData>?
)
