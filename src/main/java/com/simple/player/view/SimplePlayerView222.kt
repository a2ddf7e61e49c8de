/*
 * A GSY player wrapper with integer play types, UserSession login and VIP checks, and a trial
 * lock. setData stores the type and seek permission and mirrors canSeek into bought. It then
 * recomputes resumable and shows the progress, time and fullscreen controls by the same per-type
 * rule before starting playback. lock stops playback and hides the controls. To undo it, the owner
 * calls hideLock to clear the flag and setUnlocked to restore resuming and controls, since
 * ON_RESUME skips resuming while locked. Lifecycle events arrive only after registration as an
 * observer.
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
import app.click.DispatchingClickListener
import app.dialog.WelfareLoadListener
import app.player.listener.AltPlayerCallback
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import coil.load
import session.UserSession
import androidx.core.view.isVisible

class SimplePlayerView222 @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : StandardGSYVideoPlayer(context, set), LifecycleEventObserver {


    companion object {

        private const val stateNone = 0
    }

    private var canSeek = false
    var playType: Int = -1
    var releaseOnDestroy = false
    private var paused = false
    private var resumable = false
    internal var callBack: Player222CallBack? = null

    @JvmField
    var orientationUtils: OrientationUtils? = null


    init {

        // Requires an Activity context; any other context makes this cast throw.
        orientationUtils = OrientationUtils(this.context as Activity, this)
        orientationUtils?.setEnable(false)

        fullscreenButton.setOnClickListener(DispatchingClickListener(this))

        // setControlsVisible later passes its flag to setVisible on the fullscreen button, so this
        // hidden state can change.
        backButton.setVisibility(INVISIBLE)
        fullscreenButton.setVisibility(INVISIBLE)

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

        setVideoAllCallBack(AltPlayerCallback(this))
    }


    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停和播放
    }

    fun setCallBack(callBack: Player222CallBack) {
        this.callBack = callBack
    }

    fun updateResumable() {
        // Type 1 resumes only for a logged-in user, and type 2 only when canSeek is true. Any
        // other type, including the default -1, resumes.
        resumable = when (playType) {
            1 -> {
                UserSession.isLogin
            }

            2 -> {
                if (canSeek) true else false

            }

            else -> true
        }
    }


    fun setControlsVisible(visible: Boolean) {
        mProgressBar.setVisible(visible)
        mBottomProgressBar.setVisible(visible)
        mCurrentTimeTextView.setVisible(visible)
        mTotalTimeTextView.setVisible(visible)
        fullscreenButton.setVisible(visible)
    }



    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {


        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A locked trial stays paused across a resume even when resumable is true.
                if (resumable && !locked) {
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


    fun setData(url: String?, type: Int, canSeek: Boolean) {
        if (url.isNullOrEmpty()) {
            return
        }
        this.playType = type
        this.canSeek = canSeek
        // bought starts equal to canSeek, so a type 2 video passed with canSeek true counts as
        // full access in hasFullAccess.
        bought = canSeek
        updateResumable()

        // Mirrors updateResumable, so after setData the controls show exactly when resumable is
        // true; a type 1 video with a logged-out user hides them.
        when (type) {
            1 -> {
                setControlsVisible(UserSession.isLogin)
            }

            2 -> {
                setControlsVisible(canSeek)
            }

            else -> setControlsVisible(true)
        }

        // Unlike SimplePlayerView, this passes false as the second setUp argument.
        setUp(url, false, "")

        startPlayLogic()
    }


    fun setThumb(thumb: String?) {
        (thumbImageView as? ImageView)?.load(thumb)
    }

    /** Paused by the page's lifecycle or by the trial's end. */
    var isPause: Boolean
        get() = paused
        set(value) {
            paused = value
        }

    /** A coin video (type 2) has been bought. */
    var bought = false

    val videoType get() = playType

    /**
     * True in both the playing and the paused state, so a paused video still counts as started.
     */
    val isStarted get() = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE

    /** The trial ended: playback stopped until the video is unlocked. */
    var locked = false
        private set

    /** Whether the viewer may watch the whole video: VIP for type 1, bought for type 2. */
    fun hasFullAccess() = when (playType) {
        // Type 1 checks isVip here, while updateResumable and setData gate type 1 on isLogin.
        1 -> UserSession.isVip
        2 -> bought
        else -> true
    }

    /** Ends the trial: playback pauses, the controls hide and the owner is told. */
    fun lock() {
        locked = true
        // Setting paused here makes isPause report true, as if the lifecycle had paused playback.
        currentPlayer.onVideoPause()
        paused = true
        setControlsVisible(false)
        callBack?.onPlayerBack()
    }

    fun hideLock() {
        // Clears only the flag; the controls and resumable stay as lock and setUnlocked left them.
        locked = false
    }

    /** An unlocked video may be resumed and sought through. */
    fun setUnlocked(unlocked: Boolean) {
        // Overrides the value updateResumable computed, until the next setData.
        resumable = unlocked
        setControlsVisible(unlocked)
    }

    interface Player222CallBack {
        fun onPlayerBack()
        fun onPlayerError()
        fun onPrepared()
    }

}
