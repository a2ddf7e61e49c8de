/*
 * Loads details for the id passed through the route, then fills the header, an episode grid and a
 * recommendation grid from xsInfoLive, and shows a banner once banners arrive. Tapping tvSt plays
 * the preview audio through a lazily built AudioPlayer. Its integer states map to listener classes
 * that drive the voice row: state 2 restarts the animation, while states 3, 4 and 9 reset it.
 * Observers and the request all go through the nullable viewModel, so they do nothing if it is
 * still null when initData runs. onDestroy stops and releases the player before the base class
 * tears down.
 */
package com.example.game.component.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AudioAdapter
import app.adapter.BannerClickListener
import app.adapter.XsContentAdapter
import app.live.adapter.BannerImageAdapter
import app.adapter.GridSpacingDecoration
import clicks.ItemClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.game.R
import app.binding.ActivityXsInfoBinding
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.BannerBean
import com.zhpan.bannerview.BannerViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import media.AudioPlayer
import media.PlaybackCountDownTimer
import coil.load
import session.UserSession
import userprofile.LiveRoomViewModel
import com.blankj.utilcode.util.ColorUtils
import viewbinding.ViewBindingDelegate
import ext.onClick
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import androidx.viewbinding.ViewBinding
import com.live.lib.base.view.LiveTitleBar

@Route(path = "/game/xsInfo")
class XsInfoActivity : MChatActivity() {

    /**
     * Filled from the route's "id" extra; it stays empty if no id is passed and is sent as is to
     * requestXsInfo.
     */
    @Autowired(name = "id")
    @JvmField
    var xsId: String = ""

    /**
     * Public so the listener classes can reach the views through it.
     */
    val binding: ActivityXsInfoBinding by ViewBindingDelegate(ActivityXsInfoBinding::class.java, this)
    /**
     * Nullable: every use goes through ?., so observers and requests are skipped while it is
     * unset.
     */
    var viewModel: LiveRoomViewModel? = null
    /**
     * Both adapters start with empty lists; their data arrives only through the xsInfoLive
     * observer.
     */
    val audioAdapter = AudioAdapter(ArrayList(), 0)
    val recAdapter = XsContentAdapter(ArrayList(), 0)

    override fun getLayoutId(): Int = R.layout.activity_xs_info

    /** The screen's title bar, found by [bindView]; it shows the book's title once loaded. */
    var titleBar: LiveTitleBar? = null

    /**
     * Keeps the title bar returned by initTitleBar so the xsInfoLive observer can set the title
     * later.
     */
    fun bindView(binding: ViewBinding) {
        titleBar = initTitleBar(binding)
    }

    override fun initView(savedInstanceState: Bundle?) {

        bindView(binding)
        binding.recyclerView.apply {
            // Six-column vertical grid for the episodes; the recommendation grid below uses three
            // columns.
            layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            adapter = audioAdapter
        }

        // Builds the empty-state hint from two appended segments; setUnderline applies only to the
        // most recently appended one, the call-to-action text, and create() writes the result into
        // hintTv.
        getEmptyView().hintTv.apply {
            val ssbBuilder = SpanUtils.with(this)
            ssbBuilder.append("\u5f00\u901avip\u4f1a\u5458\u5373\u53ef\u7545\u542c\u6240\u6709\u5185\u5bb9\uff0c")
            ssbBuilder.append("我要开通")
            ssbBuilder.setUnderline()
            ssbBuilder.create()
        }
        getEmptyView().binding.tvAction.setTextColor(ColorUtils.getColor(R.color.color_fff63d61))
        // The same empty view is also a click target in initListener, so tapping it while the list
        // is empty posts open_vip_page.
        audioAdapter.setEmptyView(getEmptyView())

        // Each grid gets its own ItemClickListener, with 0 here and 1 for the recommendations.
        audioAdapter.setOnItemClickListener(ItemClickListener(this, 0))
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())

        binding.jsRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = recAdapter
        }

        recAdapter.setOnItemClickListener(ItemClickListener(this, 1))

        binding.jsRecyclerView.addItemDecoration(GridSpacingDecoration())
    }



    override fun initViewModel() {
        // The !! throws if getViewModel returns null, so after this call viewModel is non-null.
        viewModel = getViewModel(LiveRoomViewModel::class.java)!!
    }

    override fun initData() {
        // Any reported error dismisses loading and shows its message as a short toast.
        viewModel?.errorLiveData?.observe(this, Observer {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
        })

        // When xsInfo is null, the header and episode list keep their previous content, but the
        // recommendation list is still replaced.
        viewModel?.xsInfoLive?.observe(this, Observer {
            dismissLoading()
            it.xsInfo?.let { info ->
                titleBar?.setTitleText(info.title)
                binding.ivCover.load(info.cover)
                binding.tvSt.text = info.preAudio.title
                binding.authorView.setText(info.anchor)
                binding.countView.setText(info.count.toString())
                binding.labelText.text = info.typeName
                audioAdapter.setList(info.audioList)
                // For an audioNum of 12 the label reads 共12集.
                binding.xjText.text = "共${info.audioNum}集"
            }
            recAdapter.setList(it.xsRecList)
        })

        viewModel?.bannersVipLive?.observe(this, Observer {
            // An empty list leaves bannerView as it was; only a non-empty list makes it visible
            // and builds it.
            if (it.isNotEmpty()) {
                binding.bannerView.isVisible = true
                binding.bannerView.apply {
                    setAdapter(BannerImageAdapter())
                    // Registers the banner as an observer of this activity's lifecycle so it
                    // follows the activity's lifecycle.
                    lifecycle.addObserver(this)
                    // The corner radius is 8dp, converted to pixels for the current density.
                    setRoundCorner(SizeUtils.dp2px(8f))
                    setIndicatorVisibility(0)
                    setOnPageClickListener(BannerClickListener(binding.bannerView as BannerViewPager<BannerBean>, 1))
                }.create(it)
            }
        })

        viewModel?.let { vm ->
            val repository = vm.repo
            val liveData = vm.xsInfoLive
            // The result goes straight into xsInfoLive, which drives the observer above.
            repository.launch({ repository.requestXsInfo(xsId) }, { liveData.value = it })
        }

        // Banners are requested only when the session token is non-empty; otherwise nothing here
        // feeds bannersVipLive.
        if (UserSession.token.isNotEmpty()) viewModel?.loadBanners("6", null)
    }

    override fun initListener() {
        // A single handler serves three views and branches on which view was tapped.
        onClick(binding.tvSt, getEmptyView(), binding.itemIvPlayIcon, delay = 250L) { view ->
                when (view) {
                    binding.tvSt -> {
                        // Plays the preview only after details have loaded; before that the value
                        // or xsInfo is null and the tap does nothing.
                        viewModel?.xsInfoLive?.value?.xsInfo?.let {
                            playAudio(it.preAudio.url)
                        }
                    }

                    getEmptyView() -> {
                        // Posts an empty string on the open_vip_page key of LiveEventBus; this
                        // screen does not navigate by itself.
                        LiveEventBus.get("open_vip_page", String::class.java).post("")
                    }

                    binding.itemIvPlayIcon -> {
                        if (audioPlayer.mediaPlayer.isPlaying) {
                            // 暂停
                            audioPlayer.run {
                                if (mediaPlayer.isPlaying) {
                                    // State 3 is notified before pausing, and its listener resets
                                    // the icon and stops the animation.
                                    notifyState(3, payload)
                                    mediaPlayer.pause()
                                }
                            }
                        } else {
                            // 从暂停状态恢复播放
                            audioPlayer.run {
                                // Resumes only when the player's state is 3, the value the pause
                                // branch sends; in any other state the tap has no effect.
                                if (state == 3) {
                                    // State 2 drives PlaybackPausedListener, which hides loading,
                                    // replays the animation and shows the pause icon.
                                    notifyState(2, payload)
                                    mediaPlayer.start()
                                }
                            }
                        }
                    }
                }
            }
    }
    val audioPlayer by lazy {
        // Created on first access; the four state listeners and the progress listener are attached
        // once, keyed by the integers passed to setStateListener.
        AudioPlayer().apply {
            setStateListener(2, PlaybackPausedListener(this@XsInfoActivity))
            setStateListener(4, ResetUiOnStopListener(this@XsInfoActivity))
            setStateListener(9, ResetUiOnCompleteListener(this@XsInfoActivity))
            setStateListener(3, ResetUiOnErrorListener(this@XsInfoActivity))
            progressListener = PlaybackTimeListener(this@XsInfoActivity)
        }
    }

    fun playAudio(url: String?) {
        // A null or empty url returns before any UI change, so the loading indicator is never
        // shown for it.
        if (url.isNullOrEmpty()) return

        showLoading()
        binding.tivTip.isVisible = false
        binding.itemLlVoiceLayout.isVisible = true
        // Passing false resets the animation and icon but leaves the loading indicator up until a
        // listener that calls hideLoading runs.
        resetVoiceUi(false)

        // 停止当前正在播放的音频
        audioPlayer.run {
            if (mediaPlayer.isPlaying) {
                notifyState(5, payload)
                mediaPlayer.stop()
            }
        }

        // 重置播放器并异步准备新的音频
        audioPlayer.run {
            try {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                    notifyState(5, payload)
                }
                // Cleared so that the notifyState calls made here for the new track pass null.
                payload = null
                // reset returns MediaPlayer to its idle state, which setDataSource requires;
                // prepareAsync then prepares the source without blocking the UI thread.
                mediaPlayer.reset()
                mediaPlayer.setDataSource(url)
                mediaPlayer.prepareAsync()
                // The duration is known once prepared: AudioPlayer starts the timer from it then.
                val duration: Long? = 0L
                // A timer left from a previous track is cancelled and cleared so it cannot keep
                // ticking against the new one.
                val oldTimer = countDownTimer
                if (oldTimer != null) {
                    oldTimer.cancel()
                    countDownTimer = null
                }
                if (duration != null && duration > 0L) {
                    val timer = PlaybackCountDownTimer(duration, this)
                    countDownTimer = timer
                    timer.start()
                }
            } catch (e: Exception) {
                // Failures from setDataSource or prepareAsync are logged and reported as the
                // failed state, whose listener resets the voice row and hides the loading.
                e.printStackTrace()
                notifyState(4, payload)
            }
        }
    }

    fun resetVoiceUi(hideToast: Boolean = true) {
        // Hides loading by default; playAudio passes false to keep the indicator showing while a
        // new source prepares.
        if (hideToast) hideLoading()
        binding.voiceAnimation.cancelAnimation()
        binding.voiceAnimation.setProgress(0f)
        binding.itemIvPlayIcon.setImageResource(R.drawable.icon_my_album_play)
    }


    override fun onDestroy() {
        // 确保在 Activity 销毁时，任何正在播放的音频都被停止
        audioPlayer.run {
            // The timer's onFinish is called directly, then the timer is cancelled and cleared.
            // After that the MediaPlayer is stopped and released, and it cannot be used after
            // release. super.onDestroy runs last.
            countDownTimer?.onFinish()
            countDownTimer?.cancel()
            countDownTimer = null
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        super.onDestroy()
    }
}
