/*
 * Variant of the player guide overlay driven by a VideoInfo with an integer vType, the session's
 * VIP flag and the video's buy status; it shows a 30-second trial hint and a JGBean ad image, and
 * routes clicks through PlayerGuideAdClickListener. Its callback interface adds onVipUnlock, which
 * onVipClick fires after opening the VIP page for type 1. setTipVisibility hides the prompt views
 * again, and a destroy lifecycle event cancels the hint animator.
 */
package com.simple.player.view

import ext.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import anim.WeakAnimatorListener
import com.blankj.utilcode.util.SpanUtils
import com.live.lib.base.model.JGBean
import com.live.lib.liveplus.R
import com.simple.player.bean.VideoInfo
import app.binding.PlayGuideBinding
import app.player.listener.PlayerGuideAdClickListener
import app.route.ArouterNavigator
import coil.load
import com.blankj.utilcode.util.ColorUtils
import session.UserSession
import java.lang.ref.WeakReference
import ext.onClick
import androidx.core.view.isGone
import androidx.core.view.isVisible

class PlayerGuideView222 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs), LifecycleEventObserver {

    lateinit var binding: PlayGuideBinding

    var videoInfo: VideoInfo? = null
    var callbacks: PlayerGuide222Callbacks? = null
    var adData: JGBean? = null
    var animator: ViewPropertyAnimator? = null

    init {
        binding = PlayGuideBinding.inflateAndAttach(LayoutInflater.from(context), this, true)
        ViewUtils.setOnClickListeners(
            binding.ivAd,
            binding.ivCloseAd,
            binding.tivCoinPriceVip,
            binding.tivVip,
            binding.tvFreeTime,
            binding.tivCoinPrice,
            binding.tivCoinPriceVip2,
            binding.tvCondition,
            binding.tivReset,
            binding.rltFreeEndTip,
            listener = PlayerGuideAdClickListener(this)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                animator?.cancel()
                animator = null
            }

            else -> {

            }
        }
    }

    fun setCallBack(callbacks: PlayerGuide222Callbacks) {
        this.callbacks = callbacks
    }

    fun setGuideData(
        videoInfo: VideoInfo
    ) {
        this.videoInfo = videoInfo
        // Type 1 shows the hint and VIP button only to non-VIP users; VIP users see nothing. Type
        // 2 treats isBuy() == 0 as not bought, so the hint and price button appear, e.g. price 15
        // gives "15购买"; any other value hides the button, though its text is still set.
        when (videoInfo.vType) {
            1 -> if (!UserSession.isVip) {//会员免费
                showCountdown(true)
                binding.tivVip.isVisible = true
            }

            2 -> {//金币购买
                if (videoInfo.isBuy() == 0) {
                    showCountdown(false)
                }
                binding.tivCoinPrice.setText("${videoInfo.price}购买")
                binding.tivCoinPrice.isVisible = videoInfo.isBuy() == 0
            }
        }
    }

    fun showCountdown(isVip: Boolean) {
        SpanUtils.with(binding.tvFreeTime).apply {
            append("可试看30秒，")
            setForegroundColor(ColorUtils.getColor(R.color.color_white))
            append(
                if (isVip) {
                    "开通VIP查看完整版"
                } else {
                    "钻石购买可永久获得完整版"
                }
            )
            setForegroundColor(ColorUtils.getColor(R.color.color_ffffd801))
            create()
        }
        // Same 10-second timing animation as the other guide view, but its weak listener receives
        // 3 instead of 4.
        animator = binding.tvFreeTime.animate()
        animator?.setDuration(10000L)
            ?.setListener(
                WeakAnimatorListener(
                    WeakReference(this),
                    3
                )
            )?.start()
    }

    fun setTipVisibility() {
        // Hides the five prompt views; the ad image, close button, tivCoinPriceVip2, tvCondition
        // and tivReset keep their state.
        binding.tivCoinPrice.isGone = true
        binding.tivCoinPriceVip.isGone = true
        binding.tivVip.isGone = true
        binding.tvFreeTime.isGone = true
        binding.rltFreeEndTip.isGone = true
    }

    /**
     * 点击事件回调
     */
    interface PlayerGuide222Callbacks {
        fun onWatchAd()

        /**
         * 购买金币
         */
        fun onBuyCoin()

        /**
         * 会员解锁
         */
        fun onVipUnlock()
    }

    /**
     * 设置开屏广告图
     */
    fun setAdData222(
        jgBean: JGBean
    ) {
        // Takes a non-null bean, so unlike the other variant it always replaces the ad and shows
        // it.
        adData = jgBean

        binding.ivAd.load(jgBean.image)

        binding.ivAd.isVisible = true
        binding.ivCloseAd.isVisible = true
    }

    fun onVipClick() = onVipClick(this)

    /**
     * 根据金币或者VIP 进入不同页面
     */
    companion object {
        @JvmStatic
        fun onVipClick(manager: PlayerGuideView222) {
            val bean = manager.videoInfo ?: return

            // Type 1 opens the VIP page and then notifies onVipUnlock; type 2 calls onBuyCoin;
            // with no callbacks set only the navigation happens.
            when (bean.vType) {
                1 -> {//VIP开通
                    ArouterNavigator.openVip()
                    manager.callbacks?.onVipUnlock()
                }

                2 -> {//金币购买
                    manager.callbacks?.onBuyCoin()
                }
            }
        }
    }
}
