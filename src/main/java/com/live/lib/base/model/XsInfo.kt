/*
 * Holds the details of one Xs item and serializes them to an Android Parcel. Creator rebuilds the
 * object by reading the fields in the same order that writeToParcel wrote them. Only audioList is
 * nullable, so only it is preceded by a presence flag. The nested preAudio is written inline
 * through PreAudio's own writer and reader.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class XsInfo(
    val anchor: String,
    val audioList: List<PreAudio>?,
    val audioNum: Int,
    val count: Int,
    val cover: String,
    val preAudio: PreAudio,
    val title: String,
    val typeName: String,
    val xsId: Int
) : Parcelable {
    class Creator : Parcelable.Creator<XsInfo> {
        override fun createFromParcel(parcel: Parcel): XsInfo {
            val anchor = parcel.readString()!!
            var audioList: java.util.ArrayList<com.live.lib.base.model.PreAudio>?
            if (parcel.readInt() == 0)
                audioList = null
            else {
                val length = parcel.readInt()
                audioList = java.util.ArrayList<com.live.lib.base.model.PreAudio>(length)
                for (i in length downTo 1)
                    audioList.add(PreAudio.CREATOR.createFromParcel(parcel))
            }
            val audioNum = parcel.readInt()
            val count = parcel.readInt()
            val cover = parcel.readString()!!
            val preAudio = PreAudio.CREATOR.createFromParcel(parcel)
            val title = parcel.readString()!!
            val typeName = parcel.readString()!!
            val xsId = parcel.readInt()
            return XsInfo(anchor, audioList, audioNum, count, cover, preAudio, title, typeName, xsId)
        }

        override fun newArray(size: Int): Array<XsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XsInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anchor)
        // For a two-item list the parcel gets 1, then 2, then both PreAudio blocks. A null list
        // gets just 0.
        if (audioList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(audioList.size)
            for (elem in audioList)
                elem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(audioNum)
        parcel.writeInt(count)
        parcel.writeString(cover)
        preAudio.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(typeName)
        parcel.writeInt(xsId)
    }
}
