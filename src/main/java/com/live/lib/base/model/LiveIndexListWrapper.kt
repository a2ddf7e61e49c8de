/*
 * Carries a page of LiveIndexBean entries across a Parcel, together with its page number and two
 * type strings. The list goes first as a count plus each bean's own layout, then currentPage,
 * firstType and secondType. createFromParcel reads them back in the same sequence, delegating each
 * bean to LiveIndexBean.CREATOR.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveIndexListWrapper(
    var data: MutableList<LiveIndexBean> = mutableListOf(),
    var currentPage: Int,
    var firstType: String,
    var secondType: String

) : Parcelable {

    // 2. 实现 Parcelable 必需的方法
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(data.size)
        // Each bean also writes its banners inline, so currentPage lands right after the last
        // bean's banner data.
        for(index in 0 until  data.size){
            data[index].writeToParcel(dest,flags)
        }

        dest.writeInt(currentPage)
        dest.writeString(firstType)
        dest.writeString(secondType)
    }

    // 3. 实现 Parcelable.Creator
    companion object CREATOR : Parcelable.Creator<LiveIndexListWrapper> {
        override fun createFromParcel(source: Parcel): LiveIndexListWrapper {

            val resultData = mutableListOf<LiveIndexBean>()

            val size=source.readInt()
            for (index in 0 until size){
                resultData.add(LiveIndexBean.CREATOR.createFromParcel(source))
            }

            val currentPage=source.readInt()
            // Both strings are written from non-null fields, so a parcel from writeToParcel holds
            // them; a null read here throws NullPointerException.
            val firstType=source.readString()!!
            val secondType=source.readString()!!

            return LiveIndexListWrapper(
                data = resultData,
                currentPage = currentPage,
                firstType = firstType,
                secondType = secondType,
            )
        }

        override fun newArray(size: Int): Array<LiveIndexListWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
