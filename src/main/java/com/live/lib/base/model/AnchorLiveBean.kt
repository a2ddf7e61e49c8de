package com.live.lib.base.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * @description 主播开播返回
 */
@Keep
@Parcelize
data class AnchorLiveBean(
    //声网相关
    val chName: String?,
    val agoraToken: String?,

    var userList: MutableList<UserList>?,   //这是返回对象是在个人资料代替的
    var type: Int,        //观众在房间内是否禁言；1为禁言; 0为不禁言
    var amount: Int,      //余额(乐谷)

    //预告直播间
    var isPreview: Int,     //是否预告直播间 0:否 1:是
    var previewTs: Int,    //直播时间戳（秒级）

    var renqi: Int,
    var roomCnt: Int,
    var liveStatus: Int, //主播的直播状态：0为直播中；1为结束
    var isFollow: Boolean, //是否关注
    var avatar: String?,
    var name: String?,
    val anchorId: Long,
    val cover: String?,

    val streamer: String?,//主播推流地址
    val pushUrl: String?,//拉流地址

    val bluetooth: Int,//是否设置蓝牙标签（0 不是 1 连麦 主播端是跟观众连麦，观众端主播连麦 2 主播展示）

    var isSetCard: Boolean//是否设置过卡片
) : Parcelable
