/*
 * Parcelable tab entry with hand-written parcel code: writeToParcel stores the name, then the flag
 * as 1 or 0, and CREATOR reads them back in that order.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * flag marks the anchor tab that is selected.
 */
@Keep
data class Anchor(
    val anchorName: String? = null,
    var flag: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(anchorName)
        out.writeInt(if (flag) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Anchor> {
        /**
         * Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = Anchor(parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<Anchor>(size)
    }
}
