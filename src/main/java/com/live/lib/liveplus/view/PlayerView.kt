/*
 * Wraps the GSY standard video player as a bare live-stream surface: init hides every built-in
 * control, and setViewShowState keeps them hidden. setData makes the view visible and starts an
 * FLV stream from the given URL. onStateChanged pauses and resumes playback with the lifecycle
 * this view is registered on, and drops the player callbacks on destroy.
 */
package com.live.lib.liveplus.view

import ext.setVisible
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import viewsupport.PlayerGsyCallback
import androidx.core.view.isVisible

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StandardGSYVideoPlayer(context, attrs), LifecycleEventObserver {

    var callBack: PlayerCallBack? = null

    init {
        mLoadingProgressBar.setVisible(false)
        mProgressBar.setVisible(false)
        mBottomProgressBar.setVisible(false)
        mStartButton.setVisible(false)
        mCurrentTimeTextView.setVisible(false)
        mTotalTimeTextView.setVisible(false)
        mFullscreenButton.setVisible(false)

        setVideoAllCallBack(PlayerGsyCallback(this))
        titleTextView.visibility = View.INVISIBLE
        backButton.visibility = View.INVISIBLE
        setNeedShowWifiTip(false)
        setIsTouchWiget(false)
        // Makes the player treat every source as FLV, whatever the URL's extension.
        setOverrideExtension("flv")
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        Log.i("PlayerView", "onError: $what,  $extra")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onVideoResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onVideoPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Clears the callback set in init, so PlayerGsyCallback no longer receives events
                // after destroy.
                setVideoAllCallBack(null)
            }
            else -> {}
        }
    }

    fun setCallBackListener(callBack: PlayerCallBack) {
        this@PlayerView.callBack = callBack
    }

    fun setData(streamer: String) {
        isVisible = true
        // Playback runs without caching and with an empty title, and it starts from position 0.
        setUp(streamer, false, "")
        setSeekOnStart(0)
        startPlayLogic()
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // The base player calls this whenever its state changes, to show or hide controls.
        // Skipping these seven views keeps the base player from undoing the hiding done in init.
        if (view === mStartButton                   //开始按钮
            || view === mBottomProgressBar          //下方弱进度条
            || view === mLoadingProgressBar         //加载动画
            || view === mProgressBar
            || view === mCurrentTimeTextView
            || view === mTotalTimeTextView
            || view === mFullscreenButton
        ) return
        super.setViewShowState(view, visibility)
    }

    interface PlayerCallBack {
        fun onPrepared()

        fun onComplete()
    }
}
