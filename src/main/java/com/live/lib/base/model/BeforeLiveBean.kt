/*
 * Carries a nullable name and cover through Android parcels; writeToParcel and CREATOR must both
 * keep name first, cover second.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BeforeLiveBean(
    val name: String?,
    val cover: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<BeforeLiveBean> {
        override fun createFromParcel(parcel: Parcel): BeforeLiveBean {
            return BeforeLiveBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BeforeLiveBean?> {
            return arrayOfNulls(size)
        }
    }

}
