package com.simple.player.bean

import androidx.annotation.Keep

@Keep
class RechargeHistoryBean
