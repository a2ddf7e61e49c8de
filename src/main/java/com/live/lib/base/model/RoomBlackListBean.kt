package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
class RoomBlackListBean
