/*
 * Forwards click and visibility calls to the ext helpers, so every name runs the same listener
 * code; the views array is spread into ext.onClick's vararg.
 */
package views

import ext.setVisible
import android.view.View
import ext.onClick

/** [onClick] under the names some screens import. */
fun setOnClicks(views: Array<View>, block: (View) -> Unit) = onClick(*views, listener = block)

object ViewUtils {
    fun onClick(vararg views: View, listener: (View) -> Unit) = ext.onClick(*views, listener = listener)
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
