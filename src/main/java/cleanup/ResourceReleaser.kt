/*
 * Releases every player GSYVideoManager holds, through one call on this object.
 */
package cleanup

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** Frees what the live rooms leave behind when their screen goes: the players still playing. */
object ResourceReleaser {
    fun release() = GSYVideoManager.releaseAllVideos()
}
