package banner

/** Banner picture preloading under the names the profile page imports it by. */
typealias BannerDataHolder = app.banner.BannerDataHolder
typealias BannerLoadCoroutine = app.banner.BannerLoadCoroutine
