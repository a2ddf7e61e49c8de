/*
 * A holder object of pass-through wrappers: pager setup and indicator binding go to the indicator
 * package, click wiring goes to onClick with its 500 ms debounce, and visibility goes to
 * setVisible.
 */
package ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import indicator.bindFragments
import indicator.bindIndicator
import net.lucode.hackware.magicindicator.MagicIndicator

/** The pager helpers under the names the publisher page calls them by. */
object ViewUtils {
    fun setupFragments(pager: ViewPager2, activity: FragmentActivity, fragments: List<Fragment>) = pager.bindFragments(activity, fragments)
    fun bindMagicIndicator(pager: ViewPager2, indicator: MagicIndicator) = pager.bindIndicator(indicator)

    /** [onClick] under the names the login and play screens call it by. */
    fun setClickListener(views: Array<View>, listener: (View) -> Unit) = onClick(*views, listener = listener)
    /**
     * A vararg compiles to an array, so both setOnClickListeners overloads take a View array on
     * the JVM; this one therefore needs its own JVM name.
     */
    @JvmName("setOnClickListenersOf")
    fun setOnClickListeners(views: Array<View>, listener: (View) -> Unit) = onClick(*views, listener = listener)
    fun setOnClickListeners(vararg views: View, listener: (View) -> Unit) = onClick(*views, listener = listener)
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
