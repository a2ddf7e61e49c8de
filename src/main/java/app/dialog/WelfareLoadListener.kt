package app.dialog

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.simple.player.view.SimplePlayerView
import com.simple.player.view.SimplePlayerView222

/**
 * The trial limit of the play pages' players: a viewer without full access is stopped after a
 * minute (SimplePlayerView, its clip ends) or 30 s (SimplePlayerView222, it locks).
 */
class WelfareLoadListener private constructor(private val host: Any) : GSYVideoProgressListener {
    constructor(player: SimplePlayerView) : this(player as Any)
    constructor(player: SimplePlayerView222) : this(player as Any)

    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        when (host) {
            is SimplePlayerView -> if (!host.resumable && currentPosition >= 60_000L) {
                host.onVideoReset()
                host.callBack?.onPlayerBack()
            }
            is SimplePlayerView222 -> if (!host.locked && !host.hasFullAccess() && currentPosition >= 30_000L) host.lock()
        }
    }
}
