package com.live.lib.login.activity

import com.simple.player.http.ApiException

/** The server's message of a failed request. */
internal fun ApiException.getErrorMessage() = errorMessage
