/*
 * Parcelable title and URL pair: CREATOR reads the two strings in the order writeToParcel writes
 * them, and the !! makes a null string read from the parcel throw NullPointerException.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PreAudio(
    val title: String = "",
    val url: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PreAudio> {
        override fun createFromParcel(parcel: Parcel) = PreAudio(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PreAudio>(size)
    }
}
