/*
 * Pairs one XsInfo with an xsRecList of Xs entries and parcels them as the XsInfo block, followed
 * by a count and that many Xs blocks.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class XsInfoBean(
    val xsInfo: XsInfo,
    val xsRecList: List<Xs>
) : Parcelable {
    class Creator : Parcelable.Creator<XsInfoBean> {
        override fun createFromParcel(parcel: Parcel): XsInfoBean {
            // XsInfo must be read first because writeToParcel writes it first. Reading it consumes
            // exactly its own fields, which leaves the list count next.
            val xsInfo = XsInfo.CREATOR.createFromParcel(parcel)
            val length = parcel.readInt()
            val xsRecList = java.util.ArrayList<com.live.lib.base.model.Xs>(length)
            for (i in length downTo 1)
                xsRecList += Xs.CREATOR.createFromParcel(parcel)
            return XsInfoBean(xsInfo, xsRecList)
        }

        override fun newArray(size: Int): Array<XsInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XsInfoBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        xsInfo.writeToParcel(parcel, flags)
        parcel.writeInt(xsRecList.size)
        for (elem in xsRecList)
            elem.writeToParcel(parcel, flags)
    }
}
