package com.simple.player.utils

import com.live.lib.base.http.ParamUtils

/** The app's web pages, on the backend's domain. */
object H5 {
    /** An invite link is this followed by the invite code. */
    val inviteUrlPrefix get() = "${ParamUtils.domain}h5/invite?code="

    /** The page that guides a visitor to download the app: the link a shared video carries. */
    val guide get() = "${ParamUtils.domain}h5/guide"
}
