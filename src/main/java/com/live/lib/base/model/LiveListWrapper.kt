/*
 * Packs a list of LiveIndexBean entries with dataPosition and apiPage so the whole set can cross a
 * Parcel. writeToParcel puts the count and beans first, then the two ints, and createFromParcel
 * mirrors that order.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveListWrapper(
    var data: MutableList<LiveIndexBean> = mutableListOf(),
    var dataPosition: Int,
    var apiPage: Int

) : Parcelable {

    // 2. 实现 Parcelable 必需的方法
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(data.size)
        for(index in 0 until  data.size){
            data[index].writeToParcel(dest,flags)
        }

        dest.writeInt(dataPosition)
        dest.writeInt(apiPage)
    }

    // 3. 实现 Parcelable.Creator
    companion object CREATOR : Parcelable.Creator<LiveListWrapper> {
        override fun createFromParcel(source: Parcel): LiveListWrapper {

            val resultData = mutableListOf<LiveIndexBean>()

            val size=source.readInt()
            for (index in 0 until size){
                resultData.add(LiveIndexBean.CREATOR.createFromParcel(source))
            }

            // Kotlin evaluates arguments in the order written at the call site, so dataPosition is
            // read before apiPage; swapping these two lines would swap their values.
            return LiveListWrapper(
                data = resultData,
                dataPosition = source.readInt(),
                apiPage = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<LiveListWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
