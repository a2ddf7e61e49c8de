package ext

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/** One click [listener] for all [views]; a view's repeat clicks within [delay] ms are dropped. */
fun onClick(vararg views: View, delay: Long = 500L, listener: (View) -> Unit) =
    ClickUtils.applySingleDebouncing(views, delay) { listener(it) }
