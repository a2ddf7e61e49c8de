/*
 * Describes a product with a prop id, name, count, value and duration. It writes them to a Parcel
 * as five ints and two strings, in a fixed order that the constructor reads back.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetBluetoothProductBean(
    val id: Int,
    var duration: Int,
    val name: String,
    var propCnt: Int,
    val propId: Int,
    val propName: String,
    var propValue: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeInt(duration)
        writeString(name)
        writeInt(propCnt)
        writeInt(propId)
        writeString(propName)
        writeInt(propValue)
    }

    companion object CREATOR : Parcelable.Creator<GetBluetoothProductBean> {
        override fun createFromParcel(parcel: Parcel): GetBluetoothProductBean {
            return GetBluetoothProductBean(parcel)
        }

        override fun newArray(size: Int): Array<GetBluetoothProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
