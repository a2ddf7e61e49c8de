/*
 * Holds an advert type id, its name and an optional list of games, and copies them into an Android
 * Parcel and back. The Parcel constructor must read the id, the name and then the list in exactly
 * the order writeToParcel writes them.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable

data class GameData(
    val advert_type_id: Int,
    val advert_type_name: String,
    val game_list: List<Game>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        // A leading 0 marks a null list, otherwise the size and the games follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Game>(size)
            repeat(size) { list.add(Game.CREATOR.createFromParcel(parcel)) }
            list
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(advert_type_id)
        out.writeString(advert_type_name)
        val list = game_list
        if (list == null) {
            out.writeInt(0)
        } else {
            // A two-game list writes 1, then 2, then each game's own fields. A null list writes
            // only 0.
            out.writeInt(1)
            out.writeInt(list.size)
            for (game in list) {
                game.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GameData> {
        override fun createFromParcel(parcel: Parcel) = GameData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GameData>(size)
    }
}
