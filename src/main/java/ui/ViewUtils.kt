/*
 * Each member forwards to an extension in indicator or ext and adds no logic. The alias
 * followPager keeps indicator.bindIndicator apart from this object's own bindIndicator.
 */
package ui

import ext.setVisible
import ext.onClick
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import indicator.bindFragments
import indicator.bindIndicator as followPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** The pager helpers under the names the VIP screen calls them by. */
object ViewUtils {
    fun setFragments(pager: ViewPager2, activity: FragmentActivity, fragments: List<Fragment>) = pager.bindFragments(activity, fragments)
    fun bindIndicator(pager: ViewPager2, indicator: MagicIndicator) = pager.followPager(indicator)

    /** [onClick] under the names the login and game screens call it by. */
    fun setClickListeners(views: Array<View>, listener: (View) -> Unit) = onClick(*views, listener = listener)
    /**
     * Same as setClickListeners but takes varargs instead of an array; both spread the views into
     * onClick.
     */
    fun setOnClickListeners(vararg views: View, listener: (View) -> Unit) = onClick(*views, listener = listener)
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
