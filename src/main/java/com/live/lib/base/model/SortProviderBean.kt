/*
 * Parcelable holder of three game lists: writeToParcel writes them in order as typed lists using
 * each Game's own parcel code, and CREATOR rebuilds them in the same order through Game.CREATOR.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The three game lists behind the sort block's tabs.
 */
@Keep
data class SortProviderBean(
    val game_list1: List<Game>? = null,
    val game_list2: List<Game>? = null,
    val game_list3: List<Game>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as -1 and read back by createTypedArrayList as null, so a null
        // list stays null after the round trip.
        out.writeTypedList(game_list1)
        out.writeTypedList(game_list2)
        out.writeTypedList(game_list3)
    }

    companion object CREATOR : Parcelable.Creator<SortProviderBean> {
        override fun createFromParcel(parcel: Parcel) = SortProviderBean(
            parcel.createTypedArrayList(Game.CREATOR), parcel.createTypedArrayList(Game.CREATOR), parcel.createTypedArrayList(Game.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<SortProviderBean>(size)
    }
}
