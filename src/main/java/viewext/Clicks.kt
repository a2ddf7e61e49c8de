package viewext

import android.view.View
import ext.onClick

/** [onClick] under the name the live views import. */
fun Array<View>.setOnClicks(block: (View) -> Unit) = onClick(*this, listener = block)
