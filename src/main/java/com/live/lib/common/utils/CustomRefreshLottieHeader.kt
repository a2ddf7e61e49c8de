/*
 * Pull-to-refresh header built on SimpleComponent. init adds a square Lottie view, centred, and
 * sets the minimum height to the same size; onStartAnimator plays the looping animation and
 * onFinish cancels it.
 */
package com.live.lib.common.utils

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** The app's pull-to-refresh header: a Lottie animation that plays while refreshing. */
class CustomRefreshLottieHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleComponent(context, attrs, 0), RefreshHeader {

    private val animationView = LottieAnimationView(context).apply {
        setAnimation("refresh_header.json")
        repeatCount = LottieDrawable.INFINITE
    }

    init {
        // 45dp converted to pixels by screen density; for example, a density of 3.0 gives a 135px
        // square.
        val size = (resources.displayMetrics.density * 45).toInt()
        addView(animationView, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        minimumHeight = size
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        animationView.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView.cancelAnimation()
        // The return value is the delay in milliseconds before the header closes; 0 closes it at
        // once.
        return 0
    }
}
