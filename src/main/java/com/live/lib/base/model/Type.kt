/*
 * Parcelable with no state: writeToParcel writes nothing, and CREATOR builds a new instance
 * without reading, so unparceling always yields a fresh object.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Type : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel) = Type()

        override fun newArray(size: Int) = arrayOfNulls<Type>(size)
    }
}
