/*
 * Splits banner setup into two jobs: BannerLoadCoroutine asks Coil to fetch every image in
 * advance, and BannerDataRunnable later hands the banner its list. Each constructor maps its
 * holder type to a list of URLs.
 */
package task

import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.Utils
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.SplashAdBean
import com.zhpan.bannerview.BannerViewPager

/** Gives a banner its pages once the view's queue reaches it. */
class BannerDataRunnable<T>(
    private val bannerView: BannerViewPager<T>,
    private val list: List<T>
) : Runnable {
    override fun run() {
        bannerView.refreshData(list)
    }
}

/** The ads whose images a banner will show. */
class BannerDataHolder(val list: List<SplashAdBean>)

/** A page of banners whose images a banner will show. */
class BannerPageHolder(val records: List<BannersListBean>)

/** Loads the banners' images into the image cache ahead of the banner. The last argument (a continuation) is ignored. */
class BannerLoadCoroutine private constructor(private val urls: List<String?>) : suspend () -> Unit {
    constructor(holder: BannerDataHolder, c: Any? = null) : this(holder.list.map { it.screenShot })
    constructor(holder: BannerPageHolder, c: Any? = null) : this(holder.records.map { it.imgUrl })

    override suspend fun invoke() {
        val context = Utils.getApp()
        // Null and empty URLs are skipped, so a banner without an image causes no request.
        urls.filterNot { it.isNullOrEmpty() }.forEach {
            // enqueue returns without waiting, so invoke ends before the images arrive, and a
            // failed load is not reported here.
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(it).build())
        }
    }
}
