/*
 * The token must be passed to the constructor; uid and name have defaults.
 */
package com.live.lib.base.model

data class SdkLoginBean(val token: String?, val uid: Long = 0, val name: String? = null)
