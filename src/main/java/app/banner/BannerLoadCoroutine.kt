package app.banner

import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.Utils
import com.simple.player.bean.BannersListBean
import com.simple.player.bean.SplashAdBean

/** Splash ads whose pictures are preloaded. */
class BannerDataHolder(val list: List<SplashAdBean>)

/** A page of banners whose pictures are preloaded. */
class BannerPageHolder(val records: List<BannersListBean>)

/** Preloads banner pictures into the image cache, so the banner shows them at once. The last argument (a decompiled continuation) is ignored. */
class BannerLoadCoroutine(private val urls: List<String?>, @Suppress("UNUSED_PARAMETER") c: Any? = null) : suspend () -> Unit {
    constructor(holder: BannerDataHolder, c: Any? = null) : this(holder.list.map { it.screenShot }, c)
    constructor(holder: BannerPageHolder, c: Any? = null) : this(holder.records.map { it.imgUrl }, c)

    override suspend fun invoke() {
        val context = Utils.getApp()
        val loader = Coil.imageLoader(context)
        urls.filterNot { it.isNullOrEmpty() }.forEach { loader.execute(ImageRequest.Builder(context).data(it).build()) }
    }
}
