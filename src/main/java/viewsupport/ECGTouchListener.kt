/*
 * Moves the ECG control by how far the finger travelled since the previous event.
 */
package viewsupport

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.live.lib.liveplus.view.ECGControlView

/** Drags the ECG control with the finger, inside its frame. */
class ECGTouchListener(private val controlView: ECGControlView) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Uses raw screen coordinates, because the view moves under the finger and
                // view-relative coordinates would shift with it.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // A move from rawX 100 to 130 shifts the control by 30 and makes 130 the new base.
                controlView.moveControlBy(event.rawX - lastX, event.rawY - lastY)
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the move events coming.
        return true
    }
}
