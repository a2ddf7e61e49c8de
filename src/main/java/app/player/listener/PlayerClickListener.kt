/*
 * Each button gets its own instance, and type picks the action; any other type does nothing.
 */
package app.player.listener

import android.app.Activity
import android.view.View
import com.simple.player.view.SimplePlayerView

/** The player's buttons: 0 back (as the page's back), 1 full screen (turned to landscape first). */
class PlayerClickListener(private val playerView: SimplePlayerView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The view's context is cast to Activity, so the player must be inflated with an
            // activity context.
            0 -> (playerView.context as Activity).onBackPressed()
            1 -> {
                // The rotation runs only when isLand is not 1, and it is skipped when
                // orientationUtils is null.
                playerView.orientationUtils?.let { if (it.isLand != 1) it.resolveByClick() }
                playerView.startWindowFullscreen(playerView.context, true, true)
                // The callback hears of fullscreen only after the window has started; a null
                // callBack is skipped.
                playerView.callBack?.onPlayerFullscreen()
            }
        }
    }
}
