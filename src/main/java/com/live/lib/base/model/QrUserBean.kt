package com.live.lib.base.model

/** A card login's answer: a live-side login like the others. */
typealias QrUserBean = LoginTokenBean
