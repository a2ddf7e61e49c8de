/*
 * Adds ViewPager2 helpers that forward to the indicator package's binders.
 */
package views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import indicator.bindFragments
import indicator.bindIndicator
import net.lucode.hackware.magicindicator.MagicIndicator

/** [bindFragments] under the name the fans/follow screen calls it by. */
fun ViewPager2.vpViewPager2Adapter(activity: FragmentActivity, fragments: List<Fragment>) = bindFragments(activity, fragments)

/** [indicator] follows the pager, and every page stays created while swiping. */
fun ViewPager2.bindFragmentsPreload(indicator: MagicIndicator) {
    bindIndicator(indicator)
    // Kept at 1 or more, because ViewPager2 rejects a limit of 0. With 3 pages the limit is 3;
    // with no adapter it is 1, so the adapter must be set before this call.
    offscreenPageLimit = maxOf(adapter?.itemCount ?: 0, 1)
}
