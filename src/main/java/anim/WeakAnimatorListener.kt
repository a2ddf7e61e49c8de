/*
 * Hides a guide view's trial text when an animation ends, holding the view only weakly so the
 * animator does not keep it alive.
 */
package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible
import com.simple.player.view.PlayerGuideView
import com.simple.player.view.PlayerGuideView222
import java.lang.ref.WeakReference

/** The end of a guide's trial-text countdown hides the text: 3 PlayerGuideView222, 4 PlayerGuideView. */
class WeakAnimatorListener(private val ref: WeakReference<out View>, private val type: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Any other type, a cleared reference, or a view of another class does nothing.
        when (type) {
            3 -> (ref.get() as? PlayerGuideView222)?.binding?.tvFreeTime?.isVisible = false
            4 -> (ref.get() as? PlayerGuideView)?.binding?.tvFreeTime?.isVisible = false
        }
    }
}
