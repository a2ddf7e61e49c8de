/*
 * Parcelable entry of title, anchor, cover, count and xsId: writeToParcel writes the three strings
 * and then the two ints, and CREATOR reads them back by position in that order, so changing one
 * side alone would shift values into the wrong fields.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Xs(
    val title: String? = null,
    val anchor: String? = null,
    val cover: String? = null,
    val count: Int = 0,
    val xsId: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(anchor)
        out.writeString(cover)
        out.writeInt(count)
        out.writeInt(xsId)
    }

    companion object CREATOR : Parcelable.Creator<Xs> {
        override fun createFromParcel(parcel: Parcel) =
            Xs(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Xs>(size)
    }
}
