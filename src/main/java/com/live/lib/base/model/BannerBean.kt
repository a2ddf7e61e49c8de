/*
 * Holds one banner entry (image, link, title and jump type) and passes it between Android
 * components as a Parcelable. writeToParcel writes the four strings in a fixed order, and CREATOR
 * reads them back in that same order.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BannerBean(
    val image: String = "",
    val url: String = "",
    val title: String = "",
    // 跳转类型： inner内部跳转，outter外部跳转，none不跳
    val jumpType: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(url)
        out.writeString(title)
        out.writeString(jumpType)
    }

    companion object {
        const val JUMP_TYPE_INNER = "inner"
        const val JUMP_TYPE_OUTTER = "outter"
        const val JUMP_TYPE_NONE = "none"

        @JvmField
        val CREATOR: Parcelable.Creator<BannerBean> = object : Parcelable.Creator<BannerBean> {
            override fun createFromParcel(parcel: Parcel): BannerBean {
                // Reads the strings in the order writeToParcel wrote them: image, url, title, then
                // jumpType. Swapping the order would silently move values into the wrong fields,
                // and a null read would throw at the !! assertion.
                return BannerBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BannerBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
