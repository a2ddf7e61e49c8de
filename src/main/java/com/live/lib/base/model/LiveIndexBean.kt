/*
 * Holds one entry of a live room list and copies it to and from a Parcel by hand. writeToParcel
 * writes the scalar fields in declaration order, then a count and each banner through BannerBean's
 * own writeToParcel. CREATOR.createFromParcel reads them back in exactly that order. A field
 * added, removed or moved must be changed in both methods together, or every later read picks up
 * the wrong value.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LiveIndexBean(
    val cover: String? = null, // 封面图
    val avatar: String? = null, // 头像
    val cityName: String? = null, // 城市名称
    val roomCnt: Int = 0, // 前端房间人数显示
    val name: String? = null, // 房间名
    val anchorId: Long = 0, // 房主
    val chName: String? = null, // 频道名
    val level: Int = 0, // 恋爱等级
    val type: Int = 0, // 房间类型,1单人2多人,
    val amount: Int = 0, // 恋爱Vip
    val status: Int = 0, // 房间状态，1 开播
    val roomTag: Int = 0, // 标签
    val pullUrl: String? = null, // 流源
    val pullUrl1: String? = null, // 预留流源

    var dataType: Int = 1,//1 item为房间数据，2 item为 banner数据

    var bannerBeanList:MutableList<BannerBean> = mutableListOf()
) : Parcelable {

    // 2. 实现 Parcelable 必需的方法
    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    /**
     * writeString accepts null, so null string fields come back as null from readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(avatar)
        dest.writeString(cityName)
        dest.writeInt(roomCnt)
        dest.writeString(name)
        dest.writeLong(anchorId)
        dest.writeString(chName)
        dest.writeInt(level)
        dest.writeInt(type)
        dest.writeInt(amount)
        dest.writeInt(status)
        dest.writeInt(roomTag)
        dest.writeString(pullUrl)
        dest.writeString(pullUrl1)
        dest.writeInt(dataType)

        // The count goes first so the reader knows how many banners to rebuild; an empty list
        // writes only 0.
        val size=bannerBeanList.size
        dest.writeInt(size)
        for (index in 0 until size){
            // Each banner appends its fields inline, so BannerBean.CREATOR must consume exactly
            // that layout before the next banner or the caller's following data starts.
            bannerBeanList[index].writeToParcel(dest,flags)
        }
    }

    // 3. 实现 Parcelable.Creator
    companion object CREATOR : Parcelable.Creator<LiveIndexBean> {
        override fun createFromParcel(source: Parcel): LiveIndexBean {
            val cover = source.readString()
            val avatar = source.readString()
            val cityName = source.readString()
            val roomCnt = source.readInt()
            val name = source.readString()
            val anchorId = source.readLong()
            val chName = source.readString()
            val level = source.readInt()
            val type = source.readInt()
            val amount = source.readInt()
            val status = source.readInt()
            val roomTag = source.readInt()
            val pullUrl = source.readString()
            val pullUrl1 = source.readString()
            val dataType=source.readInt()

            // For a list written with two banners, size reads 2 and the loop calls
            // BannerBean.CREATOR twice, leaving the parcel just past the second banner.
            val size=source.readInt()
            val beans=mutableListOf<BannerBean>()
            for (index in 0 until size){
                beans.add(BannerBean.CREATOR.createFromParcel(source))
            }

            // The named arguments only map values to fields; what must match writeToParcel is the
            // order of the reads above.
            return LiveIndexBean(
                cover = cover,
                avatar = avatar,
                cityName = cityName,
                roomCnt = roomCnt,
                name = name,
                anchorId = anchorId,
                chName = chName,
                level = level,
                type = type,
                amount = amount,
                status = status,
                roomTag = roomTag,
                pullUrl = pullUrl,
                pullUrl1 = pullUrl1,
                dataType=dataType,
                bannerBeanList = beans
            )
        }

        override fun newArray(size: Int): Array<LiveIndexBean?> {
            return arrayOfNulls(size)
        }
    }
}
