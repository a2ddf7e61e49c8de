/*
 * A frame view that plays three separate queues of streamer banners: a car card with avatar
 * (message 0), an entry line with level and coloured text (message 1), and a clickable danmu line
 * (message 2). A main-looper Handler takes the head of the matching queue, fills the views and
 * runs a slide-in, hold and slide-out animator set. Each set's end listener sends the same message
 * again, so the items of one queue play one at a time until it is empty, while the three queues
 * run independently. The view also observes a lifecycle, and on destroy it drops pending messages
 * and cancels all three sets.
 */
package com.live.lib.liveplus.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import anim.Animators.AnimatorEndListener
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.live.lib.base.model.StreamerBean
import com.live.lib.liveplus.R
import danmu.DanmuClickListener
import viewbinding.StreamerBinding
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils

class StreamerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), LifecycleEventObserver {

    @JvmField
    var callBack: StreamerCallBack? = null

    private lateinit var binding: StreamerBinding

    /**
     * These queues are private and touched only by the matching handler case, which always removes
     * from the front, so items play in the order they were added.
     */
    private lateinit var avatarQueue: MutableList<StreamerBean> //头像列表
    private lateinit var enterQueue: MutableList<StreamerBean> //进入列表
    private lateinit var danmuQueue: MutableList<StreamerBean> //弹幕列表

    /**
     * Each set is replaced by a new one for every item, so these fields hold the latest set for
     * their kind, which is the one ON_DESTROY cancels.
     */
    private var carAnimatorSet: AnimatorSet
    private var enterAnimatorSet: AnimatorSet
    private var danmuAnimatorSet: AnimatorSet

    /**
     * Read once at construction; sliding to -screenWidth moves a banner fully past the left edge
     * whatever its width.
     */
    private val screenWidth: Float
    private val screenCenter: Float
    private val handler: Handler

    private val carAnimatorListener: AnimatorEndListener
    private val enterAnimatorListener: AnimatorEndListener
    private val danmuAnimatorListener: AnimatorEndListener

    interface StreamerCallBack {
        fun onStreamerClick(uid: Long)
    }

    fun setCallBack(callBack: StreamerCallBack) {
        this.callBack = callBack
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only ON_DESTROY changes anything; every other event just logs.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val currentState = source.lifecycle.currentState
                LogUtils.d("StreamerView", "onCreate():$currentState")

            }
            Lifecycle.Event.ON_START -> {
                LogUtils.d("StreamerView", "onStart()")

            }
            Lifecycle.Event.ON_RESUME -> {
                LogUtils.d("StreamerView", "onResume()")

            }
            Lifecycle.Event.ON_PAUSE -> {
                LogUtils.d("StreamerView", "onPause()")

            }
            Lifecycle.Event.ON_STOP -> {
                LogUtils.d("StreamerView", "onStop()")

            }
            Lifecycle.Event.ON_DESTROY -> {
                // Clears any pending 0, 1 and 2 messages so that no banner starts after destroy.
                handler.removeCallbacksAndMessages(null)

                // Listeners are removed before cancel because cancelling an AnimatorSet also
                // reports an end, and the end listener would then send the next message and start
                // another item on a destroyed screen.
                carAnimatorSet.removeAllListeners()
                carAnimatorSet.cancel()

                enterAnimatorSet.removeAllListeners()
                enterAnimatorSet.cancel()

                danmuAnimatorSet.removeAllListeners()
                danmuAnimatorSet.cancel()

                LogUtils.d("StreamerView", "onDestroy()")
            }
            Lifecycle.Event.ON_ANY -> {
                LogUtils.d("StreamerView", "onAny")

            }
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_streamer, this, false)
        addView(view)
        binding = StreamerBinding.bind(view)
        avatarQueue = mutableListOf()
        enterQueue = mutableListOf()
        danmuQueue = mutableListOf()
        carAnimatorSet = AnimatorSet()
        enterAnimatorSet = AnimatorSet()
        danmuAnimatorSet = AnimatorSet()
        screenWidth = ScreenUtils.getScreenWidth().toFloat()
        screenCenter = screenWidth / 2f
        // The one message handler for all three queues; it runs on the main thread, so it can
        // update the views directly, and returning true marks every message as handled.
        handler = Handler(Looper.getMainLooper()) {
            when (it.what) {
                0 -> {
                    // An empty queue ends the chain: pending messages of this kind are removed and
                    // nothing plays, so the loop only resumes when message 0 is sent again.
                    if (avatarQueue.isEmpty()) {
                        handler.removeMessages(0)
                        return@Handler true
                    }
                    val streamerBean = avatarQueue.removeAt(DEFAULT_INDEX) //启动对列中第一个头像 移出列表

                    binding.civAvatar.load(streamerBean.avatar)
                    binding.tvCarName.text = streamerBean.name
                    binding.tvCarContent.text = streamerBean.content

                    // Parks the card one screen width to the right before it becomes visible, so
                    // it does not flash at its laid-out position.
                    binding.rltCar.translationX = ScreenUtils.getScreenWidth().toFloat()

                    binding.rltCar.isVisible = true
                    // Both animators share one set, and the exit's 3028 ms delay makes them play
                    // in turn. The card slides in for 528 ms, holds 2500 ms, slides out for 528
                    // ms, and the set ends at 3556 ms. The target centres a 272 dp card: with
                    // screenWidth 1080 and SizeUtils.dp2px(272f) 816, that is 540 - 408 = 132.
                    val carAnimator1: ObjectAnimator =
                        ObjectAnimator.ofFloat(
                            binding.rltCar,
                            "translationX",
                            binding.rltCar.x,
                            screenCenter - SizeUtils.dp2px(272f) / 2f
                        )
                    carAnimator1.duration = 528
                    carAnimator1.interpolator = LinearInterpolator()
                    val carAnimator2: ObjectAnimator =
                        ObjectAnimator.ofFloat(
                            binding.rltCar,
                            "translationX",
                            (screenCenter - SizeUtils.dp2px(272f) / 2f),
                            -screenWidth
                        )
                    carAnimator2.duration = 528
                    carAnimator2.startDelay = 3028
                    carAnimator2.interpolator = LinearInterpolator()
                    // A new set per item: a set keeps every animator it was given.
                    carAnimatorSet = AnimatorSet()
                    carAnimatorSet.playTogether(carAnimator1, carAnimator2)
                    carAnimatorSet.removeAllListeners()
                    carAnimatorSet.addListener(carAnimatorListener)
                    carAnimatorSet.start()
                }
                1 -> {
                    if (enterQueue.isEmpty()) {
                        handler.removeMessages(1)
                        return@Handler true
                    }
                    // Same flow as the car case, but the line stops at translationX 0 instead of
                    // being centred; with 528 ms in, a 3028 ms exit delay and 528 ms out, this set
                    // also ends at 3556 ms.
                    val streamerBean = enterQueue.removeAt(DEFAULT_INDEX)
                    binding.levelEnter.setData(streamerBean.level)
                    // Builds one styled text, the name plus a space in the accent colour followed
                    // by the content in white, and create() puts it into tvEnterContent.
                    val spanUtils = SpanUtils.with(binding.tvEnterContent)
                    spanUtils.append(streamerBean.name + " ")
                    spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_ff59daff))
                    spanUtils.append(streamerBean.content)
                    spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_white))
                    spanUtils.create()
                    binding.rltEnter.translationX = ScreenUtils.getScreenWidth().toFloat()
                    binding.rltEnter.isVisible = true
                    SizeUtils.measureView(binding.rltEnter)
                    // The start value is x, which already includes the translationX set above, so
                    // the line slides in from its laid-out left plus one screen width and comes to
                    // rest at its laid-out place.
                    val carAnimator1: ObjectAnimator = ObjectAnimator.ofFloat(
                        binding.rltEnter,
                        "translationX",
                        binding.rltEnter.x,
                        0F,
                    )
                    carAnimator1.duration = 528
                    carAnimator1.interpolator = LinearInterpolator()
                    val carAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(
                        binding.rltEnter,
                        "translationX",
                        0F,
                        -screenWidth
                    )
                    carAnimator2.duration = 528
                    carAnimator2.startDelay = 3028
                    carAnimator2.interpolator = LinearInterpolator()
                    // A new set per item: a set keeps every animator it was given.
                    enterAnimatorSet = AnimatorSet()
                    enterAnimatorSet.playTogether(carAnimator1, carAnimator2)
                    enterAnimatorSet.removeAllListeners()
                    enterAnimatorSet.addListener(enterAnimatorListener)
                    enterAnimatorSet.start()
                }
                2 -> {
                    if (danmuQueue.isEmpty()) {
                        handler.removeMessages(2)
                        return@Handler true
                    }
                    // Same flow as the entry case, but with its own level view, its own text and a
                    // click listener.
                    val streamerBean = danmuQueue.removeAt(DEFAULT_INDEX)
                    binding.levelDanmu.setData(streamerBean.level)
                    val spanUtils = SpanUtils.with(binding.tvDanmuContent)
                    spanUtils.append(streamerBean.name + " ")
                    spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_ff59daff))
                    spanUtils.append(streamerBean.content)
                    spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_white))
                    spanUtils.create()
                    binding.rltDanmu.translationX = ScreenUtils.getScreenWidth().toFloat()
                    binding.rltDanmu.isVisible = true
                    // Rebuilt for every item with the current bean, so a tap refers to the line
                    // that is on screen, not an earlier one.
                    binding.rltDanmu.setOnClickListener(DanmuClickListener(this@StreamerView,streamerBean))
                    SizeUtils.measureView(binding.rltDanmu)
                    val carAnimator1: ObjectAnimator = ObjectAnimator.ofFloat(
                        binding.rltDanmu,
                        "translationX",
                        binding.rltDanmu.x,
                        0F
                    )
                    // Danmu timing differs: 500 ms in and an exit delay of 5000 ms give a 4500 ms
                    // hold, and with 500 ms out the set ends at 5500 ms.
                    carAnimator1.duration = 500
                    carAnimator1.interpolator = LinearInterpolator()
                    val carAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(
                        binding.rltDanmu,
                        "translationX",
                        0F,
                        -screenWidth
                    )
                    carAnimator2.duration = 500
                    carAnimator2.startDelay = 5000
                    carAnimator2.interpolator = LinearInterpolator()
                    // A new set per item: a set keeps every animator it was given.
                    danmuAnimatorSet = AnimatorSet()
                    danmuAnimatorSet.playTogether(carAnimator1, carAnimator2)
                    danmuAnimatorSet.removeAllListeners()
                    danmuAnimatorSet.addListener(danmuAnimatorListener)
                    danmuAnimatorSet.start()
                }
            }
            true
        }
        // The handler refers to these listeners only when a message runs, which happens after init
        // has assigned them. Each one sends back its own case's number, so the next item of that
        // queue starts only after the previous set has fully ended.
        carAnimatorListener = object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                handler.sendEmptyMessage(0)//完成动画消息 播放该消息对应动画
            }
        }

        enterAnimatorListener = object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                handler.sendEmptyMessage(1)//完成动画消息 播放该消息对应动画
            }
        }

        danmuAnimatorListener = object : AnimatorEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                handler.sendEmptyMessage(2)//完成动画消息 播放该消息对应动画
            }
        }


    }

}
