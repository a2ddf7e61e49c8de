/*
 * Follow state for one user: uid as a string and a follow flag.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
class UserFollowUserBean(val uid: String? = null, val isFollow: Boolean = false)
