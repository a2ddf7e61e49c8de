/*
 * Every helper here funnels into onClick, which hands the views to ClickUtils' single debouncing
 * with one shared listener. Only onClick lets the delay be changed; the others keep 500 ms.
 */
package ext

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/** One click [listener] for all [views]; a view's repeat clicks within [delay] ms are dropped. */
fun onClick(vararg views: View, delay: Long = 500L, listener: (View) -> Unit) =
    ClickUtils.applySingleDebouncing(views, delay) { listener(it) }

/** [onClick] under the names some screens import. */
fun setClickListeners(vararg views: View, listener: (View) -> Unit) = onClick(*views, listener = listener)
fun clicks(vararg views: View, listener: (View) -> Unit) = onClick(*views, listener = listener)
/**
 * The array receiver is spread into the vararg.
 */
fun Array<View>.setClickListener(listener: (View) -> Unit) = onClick(*this, listener = listener)
fun setOnClickListeners(views: Array<View>, block: (View) -> Unit) = onClick(*views, listener = block)
