/*
 * Holds the details of one game, such as its icon, name, tags, score and price. It copies them to
 * and from a Parcel field by field, in one fixed order that the constructor and writeToParcel
 * share.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable

data class GameDetail(
    val apk: String?,
    val cover_image: String,
    val game_category_ids: String,
    var game_icon: String,
    val game_id: String,
    val game_name: String,
    val game_remark: String,
    val game_score: String,
    val game_tags: String,
    val id: Int,
    val play_amount: Int,
    val price: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(apk)
        writeString(cover_image)
        writeString(game_category_ids)
        writeString(game_icon)
        writeString(game_id)
        writeString(game_name)
        writeString(game_remark)
        writeString(game_score)
        writeString(game_tags)
        writeInt(id)
        writeInt(play_amount)
        writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<GameDetail> {
        override fun createFromParcel(parcel: Parcel): GameDetail {
            return GameDetail(parcel)
        }

        override fun newArray(size: Int): Array<GameDetail?> {
            return arrayOfNulls(size)
        }
    }
}
