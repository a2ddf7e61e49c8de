/*
 * Holds a listener base that stubs out start, cancel and repeat, so subclasses write only
 * onAnimationEnd.
 */
package anim

import android.animation.Animator

object Animators {
    /** An animator listener for its end only. */
    abstract class AnimatorEndListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
