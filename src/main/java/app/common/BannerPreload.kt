package app.common

/** Banner picture preloading under the names the video lists import it by. */
typealias BannerPageHolder = app.banner.BannerPageHolder
typealias BannerLoadCoroutine = app.banner.BannerLoadCoroutine
