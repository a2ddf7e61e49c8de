/*
 * VIP plans and pay configs; both are empty lists by default.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class VipInfoBean(
    val vipInfoList: List<VipInfo> = ArrayList(),
    val payCfg: List<PayCfg> = ArrayList()
)
