/*
 * Clears focus from the focused view once the soft keyboard hides (height 0). If the activity is
 * already gone, nothing happens.
 */
package liveindex

import com.blankj.utilcode.util.KeyboardUtils
import com.live.lib.liveplus.activity.VideoMic1Activity
import java.lang.ref.WeakReference

/** When the keyboard goes, the field typed in gives up its focus; the room screen is held weakly. */
class KeyboardChangeListener(private val activityRef: WeakReference<VideoMic1Activity>) :
    KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {
        if (height == 0) activityRef.get()?.currentFocus?.clearFocus()
    }
}
