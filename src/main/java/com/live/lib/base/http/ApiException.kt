package com.live.lib.base.http

/** The business error, under the name the live screens import. */
typealias ApiException = com.simple.player.http.ApiException
