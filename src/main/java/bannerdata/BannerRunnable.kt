/*
 * A Runnable that hands a list to a banner pager; it is meant to be posted.
 */
package bannerdata

import com.zhpan.bannerview.BannerViewPager

/** Shows [banners] in [bannerView] (posted, so it runs once the view is laid out). */
class BannerRunnable(private val bannerView: BannerViewPager<*>, private val banners: List<*>) : Runnable {
    /**
     * The casts remove the star projection so refreshData accepts the list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() = (bannerView as BannerViewPager<Any?>).refreshData(banners as List<Any?>)
}
