/*
 * Wraps a StandardGSYVideoPlayer in a fixed setup and ties its playback to an Android lifecycle.
 * setData stores the play type, seek permission and play status, then derives resumable from them.
 * It shows or hides the progress and time controls by the same rule and starts playback. Lifecycle
 * events pause the player, resume it only while resumable is true, and on destroy optionally
 * release it and drop orientationUtils and callBack. These events arrive only after the owner
 * registers this view as a lifecycle observer.
 */
package com.simple.player.view

import ext.setVisible
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.WelfareLoadListener
import app.player.listener.PlayerClickListener
import app.player.listener.SimplePlayerCallback
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import coil.load
import androidx.core.view.isVisible

class SimplePlayerView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, i: Int = 0
) : StandardGSYVideoPlayer(context, set), LifecycleEventObserver {


    companion object {

        private const val stateNone = 0
    }

    private var canSeek = false
    var playType: String = ""
    var playStatus = -1
    var releaseOnDestroy = false
    private var paused = false
    var resumable = false

    var orientationUtils: OrientationUtils? = null

    internal var callBack: PlayerCallBack? = null


    init {
        // The context is cast to Activity, so creating the view with any other context throws
        // ClassCastException.
        orientationUtils = OrientationUtils((this.context as Activity), this)
        orientationUtils?.setEnable(false)
        // The fullscreen and back buttons share the PlayerClickListener class, built with 1 here
        // and 0 for back.
        fullscreenButton.setOnClickListener(PlayerClickListener(this, 1))
        backButton.setVisibility(VISIBLE)
        setShowFullAnimation(true)
        setNeedShowWifiTip(false)
        setIsTouchWiget(false)
        this.setIsTouchWigetFull(false)
        mNeedLockFull = true
        mLoadingProgressBar.setVisible(false)
        mBottomContainer.setBackgroundColor(Color.TRANSPARENT)
        mTopContainer.setBackgroundColor(Color.TRANSPARENT)
        setThumbImageView(ImageView(mContext).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        mThumbImageViewLayout.setVisibility(VISIBLE)
        setGSYVideoProgressListener(WelfareLoadListener(this))
        setVideoAllCallBack(SimplePlayerCallback(this))
        backButton.setOnClickListener(PlayerClickListener(this, 0))
    }


    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停和播放
    }

    fun setCallBack(callBack: PlayerCallBack) {
        this.callBack = callBack
    }


    /**
     * Type "1" resumes only when seeking is allowed. Type "2" also resumes when playStatus is 1 or
     * 2: canSeek false with playStatus 2 gives true, and with playStatus 0 gives false. Any other
     * type resumes.
     */
    fun updateResumable() {
        resumable = when (playType) {
            "1" -> canSeek
            "2" -> if (canSeek) true else (playStatus == 1 || playStatus == 2)
            else -> true
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The paused flag and the orientation state reset even when the video is not
                // resumed.
                if (resumable) {
                    currentPlayer.onVideoResume()
                }
                orientationUtils?.setIsPause(false)
                paused = false
            }

            Lifecycle.Event.ON_PAUSE -> {
                currentPlayer.onVideoPause()
                orientationUtils?.setIsPause(true)
                paused = true
            }

            // Release happens only if releaseOnDestroy was set. After orientationUtils is nulled,
            // the ?. calls on it in this class are skipped.
            Lifecycle.Event.ON_DESTROY -> {
                if (releaseOnDestroy) {
                    currentPlayer.release()
                }
                orientationUtils?.releaseListener()
                orientationUtils = null
                callBack = null
            }

            else -> {

            }
        }

    }


    fun setData(url: String?, type: String?, canSeek: Boolean?, playStatus: Int) {
        // A null or empty url or type returns before any state changes, so the previous video's
        // settings stay in place.
        if (url.isNullOrEmpty() || type.isNullOrEmpty()) {
            return
        }
        playType = type
        this.playStatus = playStatus
        this.canSeek = canSeek ?: false
        // Runs after the three fields are assigned, because it reads all of them.
        updateResumable()

        when (type) {
            "1" -> {
                mProgressBar.setVisible(this.canSeek)
                mBottomProgressBar.setVisible(this.canSeek)
                mCurrentTimeTextView.setVisible(this.canSeek)
                mTotalTimeTextView.setVisible(this.canSeek)
            }

            "2" -> {
                // This is the condition updateResumable uses for type "2", so the controls show
                // exactly when the video is resumable.
                val visible = this.canSeek || (playStatus == 1 || playStatus == 2)
                mProgressBar.setVisible(visible)
                mBottomProgressBar.setVisible(visible)
                mCurrentTimeTextView.setVisible(visible)
                mTotalTimeTextView.setVisible(visible)
            }

            else -> {
                mProgressBar.setVisible(true)
                mBottomProgressBar.setVisible(true)
                mCurrentTimeTextView.setVisible(true)
                mTotalTimeTextView.setVisible(true)
            }
        }

        // Passes the url with true as the second argument and an empty title, then starts playback
        // at once.
        setUp(url, true, "")

        startPlayLogic()
    }


    fun setThumb(thumb: String?) {
        (thumbImageView as? ImageView)?.load(thumb)
    }

    /**
     * Read-only; only ON_PAUSE and ON_RESUME change it.
     */
    val isPaused get() = paused

    interface PlayerCallBack {
        fun onPlayerBack()
        fun onPlayerFullscreen()
        fun onPlayerError()
        fun onPrepared()
    }

}
