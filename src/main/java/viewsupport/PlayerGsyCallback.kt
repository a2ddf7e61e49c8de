/*
 * Forwards two GSY player events to the view's callBack, which is read on each event so it can be
 * set late; a null callBack ignores them.
 */
package viewsupport

import com.live.lib.liveplus.view.PlayerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/** Tells the live player's callback when the stream starts playing and when it ends. */
class PlayerGsyCallback(private val playerView: PlayerView) : GSYSampleCallBack() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        playerView.callBack?.onPrepared()
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        playerView.callBack?.onComplete()
    }
}
