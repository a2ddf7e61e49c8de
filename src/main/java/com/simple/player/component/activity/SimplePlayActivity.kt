/*
 * Shows one video with a player, a header, a two-column grid of recommended videos loaded page by
 * page, and a reward guide overlay. setupViews wires the player, list, header and load-more
 * module; observeViewModel registers every LiveData observer and then issues the requests for the
 * video, coin account, member account, first page, header ads and reward ad. The video, coin and
 * member results are stored in fields, and each of them calls updatePlayer, which does nothing
 * until all three are present. Page results replace or append list data depending on
 * paging.isRefresh, and loadPage derives the next page number from the last stored pageBean.
 */
package com.simple.player.component.activity

import ext.CoroutineUtils
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BannerAdapter
import app.adapter.BannerClickListener
import app.binding.ActivitySimplePlayBinding
import app.player.glue.MultiCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.viewmodel.MainViewModel
import clicks.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R.color
import com.noober.background.drawable.DrawableCreator
import com.simple.player.R
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.EventBean
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.PageBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.view.SimplePlayHeaderView
import delegate.ViewBindingDelegate
import paging.LoadMoreHelper
import app.adapter.VideoListAdapter2
import callback.GuideCallBack
import callback.HeaderCallBack
import callback.PlayerCallBack
import callback.ScrollListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import repository.PageRequest
import repository.PageSuccess
import repository.SplashRequest
import repository.SplashSuccess
import repository.VideoRequest
import repository.VideoSuccess
import task.BannerDataHolder
import task.BannerLoadCoroutine
import app.event.EventSendAction
import coil.load
import ext.onClick
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import coroutine.tryCatch

/**
 * 视频播放页
 */
@Route(path = "/player/simple")
class SimplePlayActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivitySimplePlayBinding::class.java, this)

    lateinit var videoVm: MainViewModel
    lateinit var headerView: SimplePlayHeaderView

    val adapter = VideoListAdapter2(arrayListOf())
    @JvmField
    val paging = LoadMoreHelper()

    // 当前列表
    var pageBean: PageBean<VideoAndAd>? = null
    // 当前视频
    var video: VideoAndAd? =null
    // 金币账户
    var coinUserInfo: CoinUserInfoBean? =null
    // 会员账号
    var memberUserInfo: MemberUserInfo? =null

    // 视频Id
    @Autowired(name = "vid") @JvmField
    var videoId: String = ""

    /**
     * Only loadPage reads this, sending it as a string in the page request; it is not autowired,
     * so it keeps the value 1 unless something assigns it.
     */
    @JvmField var type: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_simple_play

    override fun setupViews(savedInstanceState: Bundle?) {
        // 播放器绑定页面生命周期
        lifecycle.addObserver(binding.player)
        binding.player.callBack = PlayerCallBack(this)
        // 推荐视频
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollListener(this))

        // 列表点击事件
        adapter.setOnItemClickListener(ClickHandler(this))
        // 视频头部信息
        headerView = SimplePlayHeaderView(this)
        headerView.callBack = HeaderCallBack(this)
        // 设置头部信息
        adapter.addHeaderView(headerView)

        // 加载更多
        adapter.loadMoreModule.apply {
            // With the adapter's load-more module, loading starts when 5 items remain before the
            // end, rather than only when the last item is reached.
            preLoadNumber = 5
            isAutoLoadMore = true
            setOnLoadMoreListener(MultiCallback(this@SimplePlayActivity))
            isEnableLoadMore = true
        }
        // 观看激励
        lifecycle.addObserver(binding.guideView)
        binding.guideView.setCallBack(GuideCallBack(this))
    }

    override fun initViewModel() {
        // The !! throws if getViewModel returns null, so the observers below can rely on videoVm
        // being set.
        videoVm = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeViewModel() {
        // 请求错误，隐藏状态
        videoVm.errorLiveData.observe(this) { e ->
            hideLoading()
            // Hiding the loading state here also clears the indicator that a refreshing loadPage
            // call shows, so a failed first page does not leave it spinning.
            ToastUtils.showShort(e.errorMessage)
        }
        // 头部广告
        videoVm.splashAdList.observe(this) { list ->
            // 图片预加载
            val lifecycleScope = this@SimplePlayActivity.lifecycleScope
            // Images are preloaded only for a non-empty list; an empty list leaves the banner
            // untouched and hidden.
            if(list.isNotEmpty()){
                lifecycleScope.tryCatch(BannerLoadCoroutine(BannerDataHolder(list)))
            }
            // UI渲染
            val header = headerView
            val lifecycle = this@SimplePlayActivity.lifecycle
            if (list.isNotEmpty()) {
                val bannerView = header.binding.bannerView
                bannerView.isVisible = true
                bannerView.setAdapter(BannerAdapter(1))
                // Adding the same banner again on a later emission is harmless, because a
                // lifecycle registers one observer object only once.
                lifecycle.addObserver(bannerView)
                bannerView.setAutoPlay(false)
                bannerView.setCanLoop(false)
                bannerView.setIndicatorVisibility(0)
                bannerView.setOnPageClickListener(BannerClickListener(header.binding.bannerView, 3))
                // The banner does not auto-play or loop and shows no indicator; page clicks go to
                // BannerClickListener with the banner and the number 3.
                bannerView.create(list)
            }
        }
        // 点赞
        videoVm.isSubscribed.observe(this) { success->
            video?.let {
                // 包含点赞行为
                it.isThumb?.let {thumb->
                    // 更新点赞状态
                    video?.isThumb = !thumb
                    // 更新点赞数量
                    val nowCilckThumb = video?.isThumb?:false//更新后的是否点赞
                    val nowCilckTunSun = video?.thumbs?:0//更新的点赞数量
                    // The stored count follows each toggle: thumbs 10 liked gives 11, unliked 10 again. A null thumbs shows 0.
                    val ischecked: Int = if (video?.thumbs!=null) if (nowCilckThumb) nowCilckTunSun+1 else nowCilckTunSun-1 else 0//直接更新点赞个数
                    // The new count is written back so that the next toggle starts from it rather
                    // than from the server's original value.
                    video?.thumbs = ischecked

                    val thisClickthumbs: Int = ischecked
                    headerView.updateLikeInfo(video?.isThumb, thisClickthumbs)
                }
            }
        }
        // 关注作者
        videoVm.userCheckResult.observe(this) { success->
            video?.let {
                // 处于关注状态切换关注状态 取反
                if(video?.isFocus!=null){
                    // The emitted value is not read; each emission flips the stored focus flag,
                    // using the video captured as it, and repaints the button.
                    video?.isFocus = !it.isFocus!!
                    updateFocusButton(video!!.isFocus)
                }
            }
        }
        // 视频列表
        videoVm.hotVideos.observe(this) { pager ->
            hideLoading()
            pageBean = pager
            adapter.apply {
                // A refresh replaces the whole list, and any other load appends the new records
                // after the existing ones.
                if(paging.isRefresh) setList(pager.records) else addData(pager.records)
            }
            // 分页数据展示
            paging.bind(adapter.loadMoreModule, pager)
            // 完成页面状态
            refreshListState(adapter, 1)
        }
        // 激励广告
        videoVm.splashAd.observe(this) {
            // 图片预加载
            val lifecycleScope = this@SimplePlayActivity.lifecycleScope
            // The single reward ad is wrapped in a one-element list so that it can be preloaded by
            // the same banner loader that the header ads use.
            val list = mutableListOf(it)
            if(list.isNotEmpty()) lifecycleScope.tryCatch(BannerLoadCoroutine(BannerDataHolder(list)))
            binding.guideView.setAdData(it)
        }
        // 当前视频
        videoVm.videoAndAd.observe(this) {
            video = it
            // 视频封面
            binding.player.setThumb(video?.screenShot,)
            // 观看激励
            updatePlayer()
        }
        // 金币账户
        videoVm.coinUserInfo.observe(this) {
            coinUserInfo = it
            // 观看激励
            updatePlayer()
        }
        // 会员账号
        videoVm.memberUserInfo.observe(this) {
            memberUserInfo = it
            // 观看激励
            updatePlayer()
        }

        // 加载视频
        val videoRepository = videoVm.repository
        // The video is fetched by the videoId that routing injects under "vid", and the result is
        // posted to videoAndAd, whose observer stores it and calls updatePlayer.
        videoRepository.request(
            VideoRequest(videoId, videoRepository),
            VideoSuccess(videoVm.videoAndAd))
        // 加载账户
        videoVm.loadCoinUserInfo()
        // Both account loads feed the coinUserInfo and memberUserInfo observers, which are also
        // needed before updatePlayer does anything.
        videoVm.loadMemberUserInfo()
        // 分页数据
        loadPage(true)
        // 加载头部广告
        videoVm.loadSplashAds("AD_VIDEO_PLAY_UNDER")
        // 加载激励广告
        val splashRepository = videoVm.repository
        splashRepository.request(
            SplashRequest("AD_VIDEO_LPLAY", splashRepository),
            SplashSuccess(videoVm.splashAd))
    }

    override fun bindClicks() {
        val focus = binding.tvFocus
        val back =binding.ivBack
        val author = binding.civAuthor
        // The network check runs before the view is identified, so while offline even the back
        // button only shows the toast.
        onClick(focus, back, author) { view ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接~")
                return@onClick
            }
            // 处理关注或取消关注操作
            if (view == focus) {
                if (video?.pubUser.isNullOrEmpty()) return@onClick
                // The result comes back through userCheckResult, whose observer flips isFocus and
                // updates the button.
                videoVm.loadUserCheck(video!!.pubUser!!)
            }
            // 处理返回事件
            else if (view == back) {
                finish()
            }
            // 跳转用户主页
            else if (view == author) {
                if (video?.pubUser.isNullOrEmpty()) return@onClick

                val avatorUrl =  video?.avatorUrl ?:""
                val nickName =  video?.nickName ?:""
                val pubUser =  video?.pubUser ?:""
                val isFocus =  video?.isFocus ?:false

                // Missing fields are sent as empty strings or false, but navigation only happens
                // when pubUser is non-empty.
                ARouter.getInstance()
                    .build("/player/user_main")
                    .withString("avatorUrl", avatorUrl)
                    .withString("nickName", nickName)
                    .withString("pubUser", pubUser)
                    .withBoolean("isFocus", isFocus)
                    .navigation()
            }
        }
    }

    /**
     * 更新关注按钮UI
     */
    fun updateFocusButton(isFocus: Boolean?) {
        val focus = binding.tvFocus
        // The button is grey with the text "已关注" when followed and red with "关注" otherwise; a null
        // isFocus counts as not followed.
        focus.background = DrawableCreator.Builder()
            .setSolidColor(if (isFocus == true) ColorUtils.getColor(color.color_ffd8d8d8) else ColorUtils.getColor(com.live.lib.liveplus.R.color.color_fffe2442))
            .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
            .build()
        binding.tvFocus.text = if (isFocus == true) "已关注" else "关注"
    }

    /**
     * 视频、金币账户、会员账号都就绪后更新播放器与页面数据
     */
    private fun updatePlayer(){
        // All three values are filled by separate requests that can finish in any order, so each
        // observer calls this method and only the last to arrive gets past the guard.
        if(coinUserInfo==null || memberUserInfo==null || video==null) return
        // 初始化视频数据
        binding.guideView.setGuideData(video,coinUserInfo, memberUserInfo!!)
        // 预览地址
        var url : String? =null
        // Only vipType "0", "1" or "2" gives a preview address; for any other value url stays
        // null, so no play event is sent and the player gets no data.
        when(video!!.vipType){
            "0","1","2" -> url = video!!.preUri
            else -> {}
        }
        // Every time the video, coin or member data emits again after all three are present, this
        // method runs again, so the play event and setData are repeated.
        if(url?.isNotEmpty()==true) {
            // Log上报
            lifecycleScope.tryCatch(
                EventSendAction(EventBean("play", "3", "android_public", video!!.vid))
            )
            // 播放状态控制
            binding.player.setData(url,video!!.vipType,video!!.isBuy,memberUserInfo!!.memberType)
        }
        // 状态刷新
        headerView.setData(video!!)
        // 更新关注按钮UI
        updateFocusButton(video!!.isFocus)
        // 作者头像
        binding.civAuthor.load(video?.avatorUrl) { placeholder(R.drawable.ic_drawer_cover) }
        // 作者名字
        binding.authorName.text = video?.nickName
    }

    /**
     * 加载列表分页，刷新时从第一页开始
     */
    fun loadPage(isRefresh: Boolean) {
        if (isRefresh) showLoading()

        // A refresh always asks for page 1; otherwise, if the last page was current 3, page 4 is
        // requested, and with no pageBean yet it is page 1. The page size is always 10.
        var pageNo = if(isRefresh) 1 else 1+(pageBean?.current ?:0)
        val repository = videoVm.repository
        repository.request(
            PageRequest(pageNo.toString(), "10", videoId, type.toString(), repository),
            PageSuccess(videoVm.hotVideos))
    }

    override fun onBackPressed() {
        val player = binding.player
        // The player is returned to portrait before the full-screen check, which decides whether
        // the press only leaves full screen or closes the page.
        player.orientationUtils?.backToProtVideo();

        // 播放器已处理返回键时不关闭页面
        if (GSYVideoManager.backFromWindowFull(player.context)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val player = binding.player
        // Orientation changes are forwarded to the player only while it releases on destroy and is
        // not paused.
        if (player.releaseOnDestroy && !player.isPaused) {
            player.onConfigurationChanged(player.context as Activity, newConfig, player.orientationUtils, true, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除生命周期事件
        lifecycle.removeObserver(binding.player)
        // Removing these observers undoes the registrations made in setupViews; the banner's
        // observer, added in observeViewModel, is not removed here.
        lifecycle.removeObserver(binding.guideView)
    }

    /** The next page of recommendations (or the first, when [isRefresh]). */
    fun loadData(isRefresh: Boolean) = loadPage(isRefresh)
}
