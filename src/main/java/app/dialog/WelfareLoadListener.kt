/*
 * Each callback casts host to the one type it serves, so an instance must be registered only for
 * the callback that matches its constructor; any other use fails the cast.
 */
package app.dialog

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.home.VipWelfareFragment
import app.scan.SaveViewPicture
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.simple.player.view.SimplePlayerView
import com.simple.player.view.SimplePlayerView222
import coroutine.tryCatch

/**
 * Callbacks of several hosts in one class, [host] picked by the constructor: the video share
 * card's storage permission (the card is saved to the album once granted), the welfare list's
 * end (the next page of tasks), and the trial limit of the play pages' players: a viewer without
 * full access is stopped after a minute (SimplePlayerView, its clip ends) or 30 s
 * (SimplePlayerView222, it locks).
 */
class WelfareLoadListener private constructor(private val host: Any) :
    ActivityResultCallback<Map<String, Boolean>>, OnLoadMoreListener, GSYVideoProgressListener {
    constructor(dialog: VideoShareDialog) : this(dialog as Any)
    constructor(fragment: VipWelfareFragment) : this(fragment as Any)
    constructor(player: SimplePlayerView) : this(player as Any)
    constructor(player: SimplePlayerView222) : this(player as Any)

    override fun onActivityResult(result: Map<String, Boolean>) {
        val dialog = host as VideoShareDialog
        // Saving runs only when every requested permission was granted. An empty result also
        // passes, because all is true on an empty map.
        if (result.values.all { it }) {
            dialog.lifecycleScope.tryCatch(SaveViewPicture(dialog.binding.root), SaveViewPicture.saved, SaveViewPicture.failed)
        } else {
            ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！")
        }
    }

    /**
     * Hands paging over to the fragment's task loader, passing false.
     */
    override fun onLoadMore() {
        (host as VipWelfareFragment).loadTasks(false)
    }

    /**
     * Positions are in milliseconds, so 60_000 is one minute. A host of any other type ignores
     * progress.
     */
    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        // The locked check keeps lock from being called again on every later tick.
        when (host) {
            is SimplePlayerView -> if (!host.resumable && currentPosition >= 60_000L) {
                // The player is reset before the back callback, so the host sees a stopped player.
                host.onVideoReset()
                host.callBack?.onPlayerBack()
            }
            is SimplePlayerView222 -> if (!host.locked && !host.hasFullAccess() && currentPosition >= 30_000L) host.lock()
        }
    }
}
