/*
 * Parcelable game entry with hand-written parcel code: writeToParcel stores the id, then the name,
 * icon and image URL, and CREATOR reads them by position in the same order, so a field that is
 * added or moved must change on both sides together.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Game(
    val game_id: Int = 0,
    val game_name: String? = null,
    val game_icon: String? = null,
    val img_url: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(game_id)
        out.writeString(game_name)
        out.writeString(game_icon)
        out.writeString(img_url)
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel) =
            Game(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Game>(size)
    }
}
