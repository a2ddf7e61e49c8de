/*
 * Handles playback events for SimplePlayerView the same way the SimplePlayerView222 callback does.
 * Completion refreshes resume state, resets the view and calls callBack.onPlayerBack. Prepare
 * toggles orientation handling, calls callBack.onPrepared and sets releaseOnDestroy. Start-prepare
 * and errors are only logged.
 */
package app.player.listener

import android.util.Log
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.simple.player.view.SimplePlayerView

class SimplePlayerCallback(val playerView: SimplePlayerView) : GSYSampleCallBack() {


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
        playerView.orientationUtils?.setEnable(!playerView.isAutoFullWithSize())
        playerView.callBack?.onPrepared()
        // Within this callback only the prepared event sets this flag; start-prepare and errors
        // leave it unchanged.
        playerView.releaseOnDestroy = true

        Log.i("PlayerView", "onPrepared: ")
    }
}
