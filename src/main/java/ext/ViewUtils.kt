package ext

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
}
