/*
 * Sets up the live SDK's shared libraries at app start and performs the SDK login request.
 * initEnter stores the channel id and domain, then configures utilities, local storage, routing,
 * screen scaling, pull-to-refresh defaults, animation parsing, downloads, the video player and the
 * event bus. sdkLogin later posts the user's details on a coroutine, copies the reply into
 * UserSession and reports success or failure through an optional LiveData. initEnter has to run
 * first so that storage and the session exist before login results are written.
 */
package com.live.lib.base.core

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.live.lib.base.http.ApiService
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.SdkLoginBean
import com.live.lib.common.utils.CustomRefreshLottieHeader
import com.live.lib.liveplus.R
import com.liulishuo.filedownloader.FileDownloader
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mmkv.MMKV
import coroutine.tryCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import me.jessyan.autosize.AutoSizeConfig
import session.UserSession
import storage.LocalStore
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

object LiveInit {

    /**
     * The chid and domain are handed to ParamUtils before any other setup step runs.
     */
    fun initEnter(context: Application, chid: String, domain: String) {
        ParamUtils.setChid(chid)
        ParamUtils.setDomain(domain)
        initUtils(context)
        // The null check makes a repeated call skip MMKV setup and the session reload. On the
        // first call, UserSession.load runs only after LocalStore.mmkv holds the default instance.
        if (LocalStore.mmkv == null) {
            MMKV.initialize(context)
            LocalStore.mmkv = MMKV.defaultMMKV()
            UserSession.load()
        }
        initARouter(context)
        initAutoSize()
        initSmartRefreshLayout()
        SVGAParser.shareParser().init(context)
        FileDownloader.setup(context)
        initGSYVideoPlayer()
        AppUtils.init(context)
        // lifecycleObserverAlwaysActive(true) lets lifecycle-bound observers receive events while
        // their owner is in the background too.
        LiveEventBus.config().setContext(context).autoClear(true)
            .lifecycleObserverAlwaysActive(true)
    }

    private fun initUtils(application: Application) {
        Utils.init(application)
        initUtilsInitToast()
    }

    private fun initUtilsInitToast() {
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.bg_app_toast_bg_style)
            .setTextColor(Color.WHITE).setTextSize(14).setGravity(Gravity.CENTER, 0, 0)
    }

    private fun initARouter(application: Application) {
        ARouter.init(application)
    }

    private fun initAutoSize() {
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
    }

    private fun initGSYVideoPlayer() {
        //Exo模式
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    private fun initSmartRefreshLayout() {
        // These creators are global, so they affect only SmartRefreshLayout instances built after
        // initEnter runs. Each new layout gets configureRefreshLayout plus the Lottie header and
        // the classic footer.
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            configureRefreshLayout(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createRefreshHeader(context, layout)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createRefreshFooter(context, layout)
        }
    }

    private fun configureRefreshLayout(context: Context, layout: RefreshLayout) {
        layout.layout.tag = "close egg"//彩蛋关闭
        layout.setEnableAutoLoadMore(true)
        layout.setEnableOverScrollDrag(false) // 设置过度拖拽
        layout.setEnableOverScrollBounce(true)//是否启用越界回弹
        layout.setEnableLoadMoreWhenContentNotFull(true)
        layout.setEnableScrollContentWhenRefreshed(true)
        layout.setEnableScrollContentWhenLoaded(true)
        layout.setPrimaryColorsId(R.color.colorPrimary, R.color.color_white)
        // The drag rate is relative to the footer height set below: 4.0 × 45dp lets the footer be
        // pulled to about 180dp.
        layout.setFooterMaxDragRate(4.0F)
        layout.setFooterHeight(45F)
    }

    private fun createRefreshHeader(
        context: Context,
        layout: RefreshLayout,
    ): RefreshHeader {
        return CustomRefreshLottieHeader(context)//创建全局默认Header
    }

    private fun createRefreshFooter(
        context: Context,
        layout: RefreshLayout,
    ): RefreshFooter {
        return ClassicsFooter(context)//创建全局默认Footer
    }

    @Throws(NullPointerException::class)
    fun sdkLogin(
        scope: CoroutineScope? = null,
        data: MutableLiveData<Boolean>? = null,
        puid: Long,
        name: String = "",
        phone: String = "",
        gender: String = "",
        avatar: String = "",
        platform: String = "",
    ) {
        // Only positive puids are accepted. Zero or a negative value throws at once, before any
        // coroutine starts, so the caller must catch it.
        if (puid <= 0) {
            throw NullPointerException("无效参数，请检查puid")
        }
        LogUtils.d("live_sdkLogin", "开始初始化")
        // The lazy delegate creates the ApiService only when the request block first uses it. With
        // no scope given, the request runs in GlobalScope and is not cancelled along with any
        // screen.
        val api by lazy { ApiUtils.create<ApiService>() }
        (scope ?: GlobalScope).tryCatch({
            val params = mutableMapOf<String, String>(
                "puid" to puid.toString(),
                "name" to name,
                "phone" to phone,
                "gender" to gender,
                "avatar" to avatar,
                "platform" to platform
            )
            api.post("api/authorizations/sdkLogin", ParamUtils.buildParam(params))
                .toBean<SdkLoginBean>(SdkLoginBean::class.java)
        }, {
            LogUtils.d("live_sdkLogin", "初始化成功")
            UserSession.sdkLoginBean = it
            // A null bean still counts as success: userId becomes 0, name becomes null and data is
            // set to true.
            UserSession.userId = it?.uid ?: 0
            UserSession.name = it?.name
            data?.value = true
        }, {
            LogUtils.d("live_sdkLogin", "初始化失败：${it.message}")
            // A failure here reports false and leaves the session fields as they were.
            data?.value = false
        })
    }

}
