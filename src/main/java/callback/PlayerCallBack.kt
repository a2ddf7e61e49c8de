/*
 * One listener serves both play pages' players. It holds the page as MChatActivity so the same
 * view lookups work for either, and the two public constructors accept only those pages.
 */
package callback

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.simple.player.R
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.component.activity.SimplePlayActivity222
import com.simple.player.view.SimplePlayerView
import com.simple.player.view.SimplePlayerView222

/**
 * The play pages' player events: when playback ends (the clip or the trial), full screen is left
 * and the guide's end-of-trial tip shows; a new start hides it.
 */
class PlayerCallBack private constructor(private val activity: MChatActivity) :
    SimplePlayerView.PlayerCallBack, SimplePlayerView222.Player222CallBack {
    constructor(activity: SimplePlayActivity) : this(activity as MChatActivity)
    constructor(activity: SimplePlayActivity222) : this(activity as MChatActivity)

    /**
     * Looked up on every use, so both page layouts must contain rlt_free_end_tip.
     */
    private val endTip: View get() = activity.findViewById(R.id.rlt_free_end_tip)

    override fun onPlayerBack() {
        // Leaves full screen first, then shows the tip over the normal layout.
        GSYVideoManager.backFromWindowFull(activity)
        endTip.isVisible = true
    }

    override fun onPlayerFullscreen() {
        endTip.isVisible = false
    }

    /**
     * An error only shows a toast; the tip stays as it was.
     */
    override fun onPlayerError() {
        ToastUtils.showShort("视频播放失败，请稍后重试")
    }

    override fun onPrepared() {
        endTip.isVisible = false
    }
}
