/*
 * Carries one page of list data (anchors, types and Xs entries, plus paging numbers) and converts
 * it to and from an Android Parcel. writeToParcel writes each list as a count followed by its
 * elements, placed between the page fields. Creator.createFromParcel reads the same fields back in
 * exactly that order and hands each element to the CREATOR of Anchor, Type or Xs.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class XsIndexBean(
    val anchorList: List<Anchor>,
    val current_page: String,
    val last_page: Int,
    val per_page: Int,
    val typeList: List<Type>,
    val xsList: List<Xs>
) : Parcelable {
    class Creator : Parcelable.Creator<XsIndexBean> {
        override fun createFromParcel(parcel: Parcel): XsIndexBean {
            // Each list arrives as a count, then that many elements. The loop "length downTo 1"
            // runs length times, so a count of 3 reads three Anchors in their written order, and a
            // count of 0 reads none.
            val length = parcel.readInt()
            val anchorList = java.util.ArrayList<com.live.lib.base.model.Anchor>(length)
            for (i in length downTo 1)
                anchorList += Anchor.CREATOR.createFromParcel(parcel)
            val currentPage = parcel.readString()
            val lastPage = parcel.readInt()
            val perPage = parcel.readInt()
            val length2 = parcel.readInt()
            val typeList = java.util.ArrayList<com.live.lib.base.model.Type>(length2)
            for (i in length2 downTo 1)
                typeList += Type.CREATOR.createFromParcel(parcel)
            val length3 = parcel.readInt()
            val xsList = java.util.ArrayList<com.live.lib.base.model.Xs>(length3)
            for (i in length3 downTo 1)
                xsList += Xs.CREATOR.createFromParcel(parcel)
            // writeToParcel always writes current_page as a non-null String, so the !! holds for
            // any parcel it produced.
            return XsIndexBean(anchorList, currentPage!!, lastPage, perPage, typeList, xsList)
        }

        override fun newArray(size: Int): Array<XsIndexBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XsIndexBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(anchorList.size)
        for (elem in anchorList)
            elem.writeToParcel(parcel, flags)
        parcel.writeString(current_page)
        parcel.writeInt(last_page)
        parcel.writeInt(per_page)
        parcel.writeInt(typeList.size)
        for (elem in typeList)
            elem.writeToParcel(parcel, flags)
        parcel.writeInt(xsList.size)
        for (elem in xsList)
            elem.writeToParcel(parcel, flags)
    }
}
