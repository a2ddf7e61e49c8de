/*
 * Pumps the main looper in 10 ms steps until a condition holds or 10 seconds pass, and lets the
 * screens' click debouncing elapse.
 */
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    // On timeout it returns quietly, so callers must check their condition themselves.
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Lets the 500 ms click debouncing of the screens' buttons pass, on both clocks. */
fun pastDebounce() {
    // Sleeping moves the wall clock and idleFor moves the looper's clock; 600 ms clears the 500 ms
    // window on both.
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
}
