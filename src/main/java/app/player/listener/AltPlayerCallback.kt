/*
 * Handles playback events for SimplePlayerView222 by overriding hooks of GSYSampleCallBack. On
 * completion it refreshes resume state, resets the view and tells the host callback. On prepare it
 * toggles orientation handling, informs the host and sets releaseOnDestroy. Start-prepare and
 * error events are only logged.
 */
package app.player.listener

import android.util.Log
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.simple.player.view.SimplePlayerView222

class AltPlayerCallback(val playerView: SimplePlayerView222) : GSYSampleCallBack() {


    override fun onAutoComplete(event: String?, vararg args: Any?) {
        playerView.updateResumable()
        playerView.onVideoReset()
        playerView.callBack?.onPlayerBack()
        Log.i("PlayerView", "onAutoComplete: ")
    }

    override fun onStartPrepared(event: String?, vararg args: Any?) {
        Log.i("PlayerView", "onStartPrepared: ")
    }

    //播放错误的回调
    override fun onPlayError(event: String?, vararg args: Any?) {
        Log.i("PlayerView", "onPlayError: ")
    }

    override fun onQuitFullscreen(url: String, vararg args: Any?) {
        playerView.orientationUtils?.backToProtVideo()
    }

    override fun onPrepared(event: String?, vararg args: Any?) {
        // Orientation following is enabled only when isAutoFullWithSize() is false; a null
        // orientationUtils skips this step.
        playerView.orientationUtils?.setEnable(!playerView.isAutoFullWithSize())
        playerView.callBack?.onPrepared()
        playerView.releaseOnDestroy = true

        Log.i("PlayerView", "onPrepared: ")
    }
}
