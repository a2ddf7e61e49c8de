package task

import coil.imageLoader
import coil.request.ImageRequest
import com.blankj.utilcode.util.Utils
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

/** Loads the ads' images into the image cache ahead of the banner. */
class BannerLoadCoroutine(private val holder: BannerDataHolder, c: Any? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = Utils.getApp()
        holder.list.mapNotNull { it.screenShot }.forEach {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(it).build())
        }
    }
}
