/*
 * Overlay for a player that, from video, coin and member data, chooses which purchase buttons and
 * trial hint to show, and can show an ad image. Clicks on all ten listed child views go to one
 * PlayerGuideClickListener built with this view; the companion's onVipClick then routes by the
 * stored vipType to the callback's onBuyCoin or to the VIP page. The view observes a lifecycle so
 * the hint animator is cancelled on destroy. setGuideData must have stored videoAndAd before
 * onVipClick does anything.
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
import com.live.lib.liveplus.R
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.SplashAdBean
import com.simple.player.bean.VideoAndAd
import app.binding.PlayGuideBinding
import coil.load
import app.player.listener.PlayerGuideClickListener
import app.route.ArouterNavigator
import com.blankj.utilcode.util.ColorUtils
import java.lang.ref.WeakReference
import ext.onClick
import androidx.core.view.isVisible

class PlayerGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    lateinit var binding: PlayGuideBinding

    /**
     * Set only by setGuideData; null until then, which makes onVipClick a no-op.
     */
    var videoAndAd: VideoAndAd? = null
    var memberInfo: MemberUserInfo? = null
    var callbacks: PlayerGuideCallbacks? = null
    @JvmField
    var adData: SplashAdBean? = null
    /**
     * Kept so ON_DESTROY can cancel the running hint animation and drop the reference.
     */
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
            listener = PlayerGuideClickListener(this)
        )
    }

    /**
     * 是否是会员用户
     */
    fun isMemberUser(): Boolean {
        val info = memberInfo ?: return false
        // Member types 1 and 2 count as members; any other value, or no member info, does not.
        return info.memberType == 1 || info.memberType == 2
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

    fun setCallBack(callbacks: PlayerGuideCallbacks) {
        this.callbacks = callbacks
    }

    fun setGuideData(
        bean: VideoAndAd?,
        coinBean: CoinUserInfoBean?,
        memberInfo: MemberUserInfo?
    ) {
        // If any of the three is null nothing is stored or shown, so data from an earlier call
        // stays; coinBean is only checked, never read.
        if (bean == null || coinBean == null || memberInfo == null) return
        videoAndAd = bean
        this.memberInfo = memberInfo
        // Views are only turned visible here, none hidden. For "1", a member gets one button with
        // the VIP price (e.g. 20 gives "20查看完整版") while others get a normal and a VIP price
        // button; "2" shows the VIP button; any other type shows nothing.
        when (bean.vipType) {
            "1" -> {//金币购买
                showCountdown(false)
                if (isMemberUser()) {
                    binding.tivCoinPriceVip2.setText("${bean.coinPriceVip}查看完整版")
                    binding.tivCoinPriceVip2.isVisible = true
                } else {
                    binding.tivCoinPrice.setText("${bean.coinPrice}购买")
                    binding.tivCoinPriceVip.setText("VIP ${bean.coinPriceVip}购买")
                    binding.tivCoinPrice.isVisible = true
                    binding.tivCoinPriceVip.isVisible = true
                }
            }

            "2" -> {//会员购买
                showCountdown(true)
                binding.tivVip.isVisible = true
            }
        }
    }

    fun showCountdown(isVip: Boolean) {
        // Builds two spans: setForegroundColor styles the text appended just before it, so the
        // one-minute trial phrase is white and the purchase phrase gets the second color.
        SpanUtils.with(binding.tvFreeTime).apply {
            append("可试看1分钟，")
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
        // A 10-second animation with no property changes; its listener receives a weak reference
        // to this view and the value 4, so the listener does not hold the view strongly.
        animator = binding.tvFreeTime.animate()
        animator?.setDuration(10000L)
            ?.setListener(
                WeakAnimatorListener(
                    WeakReference(this),
                    4
                )
            )?.start()
    }

    /**
     * 点击事件回调
     */
    interface PlayerGuideCallbacks {
        fun onWatchAd()

        /**
         * 购买金币
         */
        fun onBuyCoin()
    }

    /**
     * 设置开屏广告图
     */
    fun setAdData(adData: SplashAdBean?) {
        // A null bean returns early and keeps any earlier ad on screen.
        adData ?: return
        this.adData = adData

        binding.ivAd.load(adData.screenShot)

        binding.ivAd.isVisible = true
        binding.ivCloseAd.isVisible = true
    }

    fun onVipClick() = onVipClick(this)

    /**
     * 根据金币或者VIP 进入不同页面
     */
    companion object {
        @JvmStatic
        fun onVipClick(manager: PlayerGuideView) {
            val bean = manager.videoAndAd ?: return

            // Type "1" calls onBuyCoin only if callbacks were set; "2" opens the VIP page; other
            // types do nothing.
            when (bean.vipType) {
                "1" -> {//金币购买
                    manager.callbacks?.onBuyCoin()
                }

                "2" -> {//VIP开通
                    ArouterNavigator.openVip()
                }
            }
        }
    }
}
