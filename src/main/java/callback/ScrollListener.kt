/*
 * Closes the keyboard when a list drag begins; settling or flinging leaves it open.
 */
package callback

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils

/** A list that starts being dragged takes the soft keyboard away. */
class ScrollListener() : RecyclerView.OnScrollListener() {
    /**
     * The activity argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") host: Activity) : this()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) KeyboardUtils.hideSoftInput(recyclerView)
    }
}

/**
 * ParentBindCallback is the same listener under another name.
 */
typealias ParentBindCallback = ScrollListener
