package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class AppConfigs(
    val isUpdate: Boolean = false,
    val updateData: UpdateData?,
    val uid: Long,//用户id
    val name: String = "",//用户昵称
    val avatar: String = "",//头像
    val gender: Int,//性别；0:保密；1:女；2:男
    val imtoken: String?,//IM Token
    val token: String = "",//token
    val isAnchor: Boolean = false,//是否有开播权
    val phone: String?,//用户手机号
    val isVip: Boolean//是否是VIP
)
