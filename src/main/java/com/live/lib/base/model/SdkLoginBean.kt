package com.live.lib.base.model

data class SdkLoginBean(val token: String?)
