/*
 * Plays one video, chosen by the routed vid and tId values, above a two-column grid of recommended
 * videos whose header shows the video's details and an optional banner. observe() registers
 * LiveData observers on VideoViewModel and LiveRoomViewModel and then starts loading. A VIP
 * refresh posts to vipInfoRefresh, whose observer calls loadVideoInfo, and the videoInfo observer
 * then fills the player, header, guide view and grid. A wallet result either shows a prompt dialog
 * or buys the video, and the purchase result in message unlocks the player. The loaded video is
 * kept in videoInfoBean, and observe() needs initView and initViewModel to have set the lateinit
 * header and view models first.
 */
package com.simple.player.component.activity

import ext.setVisible
import ext.setOnClickListeners
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.live.adapter.BannerImageAdapter
import callback.GuideCallBack
import callback.HeaderCallBack
import callback.ParentBindCallback
import callback.PlayerCallBack
import clicks.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.BannerBean
import com.simple.player.R
import com.simple.player.bean.VideoInfoBean
import com.simple.player.view.SimplePlayHeaderView
import com.zhpan.bannerview.BannerViewPager
import databinding.ActivitySimplePlay222Binding
import dialog.PromptDialogFragment
import ext.onClick
import app.adapter.BannerClickListener
import session.UserSession
import app.route.RefreshTask
import paging.PagingAdapter
import userprofile.LiveRoomViewModel
import delegate.ViewBindingDelegate
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.viewmodel.VideoViewModel
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

@Route(path = "/player/simple222")
class SimplePlayActivity222 : MChatActivity(){

    @Autowired(name = "vid")
    @JvmField
    var videoId = ""

    @Autowired(name = "tId")
    @JvmField
    var tagId = ""

    private val binding by ViewBindingDelegate(ActivitySimplePlay222Binding::class.java, this)

    /**
     * Grid adapter for recommended videos. It starts with an empty list and receives each
     * videoInfo value's recVideoList through addData.
     */
    val recAdapter = PagingAdapter(R.layout.adapter_wh169_222, ArrayList())

    private lateinit var playerVM: VideoViewModel

    private lateinit var avVm: LiveRoomViewModel

    private lateinit var headerView: SimplePlayHeaderView

    /**
     * Holds the last value from videoInfo and is null until the first load arrives. Until then the
     * wallet and vipInfo observers skip their work, while the message observer assumes it is set.
     */
    private var videoInfoBean: VideoInfoBean? = null

    /**
     * Error callback handed to the buy request. It is assigned inside observe(), so it is null for
     * any request launched before that.
     */
    private var paymentErrorHandler: (suspend (ApiException) -> Unit)? = null

    /**
     * Read in onResume. When it is true, it is cleared and the VIP info is refreshed once.
     */
    var needsRefresh = false

    override fun getLayoutId() = R.layout.activity_simple_play222

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(binding.player)//将Player加入页面生命周期管理
        binding.player.setCallBack(PlayerCallBack(this))
        binding.recyclerView.layoutManager =
            GridLayoutManager(binding.recyclerView.context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = recAdapter
        binding.recyclerView.addOnScrollListener(ParentBindCallback(this))
        val clickHandler = ClickHandler(this)
        recAdapter.setOnItemClickListener(clickHandler)
        headerView = SimplePlayHeaderView(this)
        headerView.setCallBack(HeaderCallBack())
        recAdapter.addHeaderView(headerView)
        // The guide view is registered as a lifecycle observer in the same way as the player, and
        // onDestroy removes both.
        lifecycle.addObserver(binding.guideView)
        binding.guideView.setCallBack(GuideCallBack(this))
    }

    override fun initViewModel() {
        // getViewModel may return null. The !! makes a missing view model fail here rather than
        // later in observe().
        playerVM = getViewModel(VideoViewModel::class.java)!!
        avVm = getViewModel(LiveRoomViewModel::class.java)!!
    }

    override fun observe() {
        playerVM.apply {
            errorLiveData.observe(this@SimplePlayActivity222) {
                hideLoading()
                ToastUtils.showShort(it.errorMessage)
            }
            // Runs for each loaded video. It sets the thumbnail and header from proxy.videoInfo,
            // appends proxy.recVideoList to the grid, and then hands the URL, type and bought
            // state to the player.
            videoInfo.observe(this@SimplePlayActivity222) { proxy ->
                videoInfoBean = proxy
                val bean = proxy.videoInfo
                binding.player.setThumb(bean.cover)
                headerView.setData(bean)
                recAdapter.addData(proxy.recVideoList)
                videoInfoBean?.apply {
                    val info = this.videoInfo
                    binding.guideView.setGuideData(info)
                    val path = when (info.vType) {
                        1 -> info.vUrl
                        2 -> info.vUrl
                        else -> info.vUrl
                    }
                    // The player receives isBuy as a Boolean, which is true only for the value 1.
                    binding.player.setData(path, info.vType, info.isBuy == 1)
                }
            }
            // Only errorCode -1200 opens the prompt dialog. Any other code is ignored by this
            // handler.
            paymentErrorHandler = { exception ->
                when (exception.errorCode) {
                    -1200 -> {
                        PromptDialogFragment(this@SimplePlayActivity222).show(supportFragmentManager)
                    }
                }
            }

            // Runs when a purchase succeeds. The cached bean is marked bought, and the player is
            // unlocked and resumed if paused. Afterwards, onConfigurationChanged sees bought =
            // true for a vType 2 video and allows rotation.
            message.observe(this@SimplePlayActivity222) {
                ToastUtils.showShort("购买成功！")
                videoInfoBean!!.videoInfo.isBuy = 1
                binding.guideView.setTipVisibility()
                val player = binding.player
                player.bought = true
                player.hideLock()
                if (player.isPause) {
                    player.currentPlayer.onVideoResume()
                    player.isPause = false
                }
                player.orientationUtils?.setIsPause(false)
                player.setUnlocked(true)
            }
            // Compares the video's price with the wallet's diamond balance. Example: a price of 30
            // with 20 diamonds opens the prompt dialog. A price of 30 with 30 diamonds goes ahead,
            // because only a strictly higher price blocks, so buyVideo runs and its result is
            // posted to message.
            wallet.observe(this@SimplePlayActivity222) { bean ->
                videoInfoBean?.apply {
                    val videoInfo = this.videoInfo
                    if (videoInfo.price > bean.diamond) {
                        PromptDialogFragment(this@SimplePlayActivity222)
                            .show(this@SimplePlayActivity222.supportFragmentManager)
                    } else {
                        val vId = videoInfoBean!!.videoInfo.vid.toString()
                        val videoRepository = repository
                        val liveData = message
                        videoRepository.launch({
                            videoRepository.buyVideo(vId)
                        }, {
                            liveData.value = it
                        }, paymentErrorHandler)
                    }
                }
            }
            // When the received VIP flag differs from UserSession, both UserSession and its
            // tempUser are updated and RefreshTask runs on a single-thread pool. When the flags
            // are equal, that work is skipped.
            vipInfo.observe(this@SimplePlayActivity222) {
                if (UserSession.isVip != it.isVip) {
                    UserSession.isVip = it.isVip
                    UserSession.tempUser?.isVip = it.isVip
                    ThreadUtils.getSinglePool().execute(RefreshTask)
                }
                //如果是会员章片，会员购买后需要刷新一下数据
                videoInfoBean?.apply {
                    // Only vType 1 videos are unlocked here, and only when the new info says VIP.
                    // Unlike the message path, player.bought is left unchanged.
                    if (videoInfo.vType == 1 && it.isVip) {
                        binding.guideView.setTipVisibility()
                        val player = binding.player
                        player.hideLock()
                        if (player.isPause) {
                            player.currentPlayer.onVideoResume()
                            player.isPause = false
                        }
                        player.orientationUtils?.setIsPause(false)
                        player.setUnlocked(true)
                    }
                }
            }
            // It ignores the exception and reloads with the same videoId and tagId as the success
            // path.
            val reloadHandler: suspend (ApiException) -> Unit = {
                playerVM.loadVideoInfo(videoId, tagId)
            }
            // Success path of the first VIP refresh. It updates the session the same way vipInfo
            // does, but it always reloads the video instead of unlocking the player.
            vipInfoRefresh.observe(this@SimplePlayActivity222) {
                if (UserSession.isVip != it.isVip) {
                    UserSession.isVip = it.isVip
                    UserSession.tempUser?.isVip = it.isVip
                    ThreadUtils.getSinglePool().execute(RefreshTask)
                }
                playerVM.loadVideoInfo(
                    videoId,
                    tagId
                )
            }
            // Starts the chain: VIP refresh first, then loadVideoInfo (also when the refresh fails).
            repository.refreshVipInfo(vipInfoRefresh, reloadHandler)
        }
        // Errors from the ad view model are handled the same way as those from the player view
        // model: loading is hidden and the message is shown as a toast.
        avVm.apply {
            errorLiveData.observe(this@SimplePlayActivity222) {
                hideLoading()
                ToastUtils.showShort(it.errorMessage)
            }
            jgBeanLive.observe(this@SimplePlayActivity222) {
                binding.guideView.setAdData222(it)
            }
            val adRepository = repo
            val liveData = jgBeanLive
            // Ads are fetched once per observe() call. No error handler is passed, so failures do
            // not go through paymentErrorHandler.
            adRepository.launch({
                adRepository.jgBean()
            }, {
                liveData.value = it
            }, null)
            // An empty list leaves the banner untouched.
            bannersVipLive.observe(this@SimplePlayActivity222) { list ->
                if (list.isNotEmpty()) {
                    val header = headerView
                    val lifecycle = this@SimplePlayActivity222.lifecycle
                    if (list.isNotEmpty()) {
                        // The banner is made visible and configured only here, with the adapter,
                        // lifecycle observer, corners, hidden indicator and click listener all set
                        // before create(list). create(list) comes last because it builds the pager
                        // from these settings.
                        val bannerView = header.binding.bannerView
                        bannerView.setVisible(true)
                        bannerView.setAdapter(BannerImageAdapter())
                        lifecycle.addObserver(bannerView)
                        bannerView.setRoundCorner(SizeUtils.dp2px(8f))
                        bannerView.setIndicatorVisibility(0)
                        bannerView.setOnPageClickListener(BannerClickListener(
                            header.binding.bannerView as BannerViewPager<BannerBean>, 1
                        ))
                        bannerView.create(list)
                    }
                }
            }
            loadBanners("6", null)
        }
    }

    /**
     * Each of the three views checks the network first. With no connection, a toast is shown and
     * the click stops there. Of the three, only ivBack acts, by finishing the activity.
     */
    override fun bindClicks(){
        setOnClickListeners(
            arrayOf(
                binding.tvFocus, binding.ivBack, binding.civAuthor
            ),
            block = {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("请检查网络连接~")
                    return@setOnClickListeners
                }

                when (it) {
                    binding.tvFocus -> {}
                    binding.ivBack -> finish()
                    binding.civAuthor -> {}
                }
            }
        )
    }

    /**
     * ##
     * ##播放器生命周期
     * ##
     */

    override fun onBackPressed() {
        // The video is returned to portrait before GSYVideoManager decides whether this press only
        // leaves full screen. When it does, the activity stays open.
        binding.player.orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(binding.player.context)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Rotation is passed to the player only while playback has started and is not paused, and only
     * when the content is allowed. Example: a vType 2 video that is not yet bought keeps its
     * layout on rotation, and once the message observer sets bought = true it follows the
     * rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val player = binding.player
        if (player.isStarted && !player.isPause) {
            // vType 1 needs VIP, vType 2 needs the video to be bought
            val canRotate = when (player.videoType) {
                1 -> UserSession.isVip
                2 -> player.bought
                else -> true
            }
            if (canRotate) {
                player.onConfigurationChanged(
                    (player.context) as Activity, newConfig,
                    player.orientationUtils, true, true
                )
            }
        }
    }

    /**
     * Removes the lifecycle observers that initView added for the player and the guide view.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(binding.player)
        lifecycle.removeObserver(binding.guideView)
    }

    /**
     * Unlike the first load, this refresh posts to vipInfo and passes no error handler. It can
     * unlock a vType 1 video for a VIP, but it does not reload the video info.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
            playerVM.repository.refreshVipInfo(playerVM.vipInfo, null)
        }
    }

}
