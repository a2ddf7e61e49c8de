package task

/** Banner picture preloading under the names the play screen imports it by. */
typealias BannerDataHolder = app.banner.BannerDataHolder
typealias BannerLoadCoroutine = app.banner.BannerLoadCoroutine
