/*
 * Carries an optional game list, an optional SortProviderBean and a resultType int through a
 * Parcel. A 0/1 presence flag goes before each nullable part, so the constructor can read the
 * list, the sort and resultType back in the same order.
 */
package com.live.lib.base.model

import android.os.Parcel
import android.os.Parcelable

data class GameDataProviderBean(
    val game_list: List<Game>? = null,
    val sort: SortProviderBean? = null,
    var resultType: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list, otherwise the size and the games follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Game>(size)
            repeat(size) { list.add(Game.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() != 0) SortProviderBean.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        val list = game_list
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            for (game in list) {
                game.writeToParcel(this, flags)
            }
        }
        val sortBean = sort
        if (sortBean == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sortBean.writeToParcel(this, flags)
        }
        writeInt(resultType)
    }

    companion object {
        val BANNER_TYPE = 2
        val RECOMMEND_TYPE = 3
        val SORT_TYPE = 4

        @JvmField
        val CREATOR: Parcelable.Creator<GameDataProviderBean> = Creator()
    }

    class Creator : Parcelable.Creator<GameDataProviderBean> {
        override fun createFromParcel(parcel: Parcel): GameDataProviderBean {
            return GameDataProviderBean(parcel)
        }

        override fun newArray(size: Int): Array<GameDataProviderBean?> {
            return arrayOfNulls(size)
        }
    }
}
