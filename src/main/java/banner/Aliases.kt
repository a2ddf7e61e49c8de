package banner

/** The banner update under the name the live header imports it by. */
typealias BannerRunnable = bannerdata.BannerRunnable
