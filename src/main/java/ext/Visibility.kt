/*
 * Hiding sets the view GONE, so it also gives up its layout space.
 */
package ext

import android.view.View
import androidx.core.view.isVisible

/** Shows the view when [visible], else hides it (gone). */
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}
