/*
 * Top-level forms of the indicator package's pager extensions that take the pager as the first
 * argument. The import aliases keep the forwarded calls apart from these same-named functions.
 */
package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import indicator.bindFragments as showFragments
import indicator.bindIndicator as followPager

/** The pager helpers with the pager passed first, under the names the message screen calls them by. */
fun setupViewPager2(pager: ViewPager2, activity: FragmentActivity, fragments: List<Fragment>) = pager.showFragments(activity, fragments)

fun bindIndicator(pager: ViewPager2, indicator: MagicIndicator) = pager.followPager(indicator)
