/*
 * The call goes straight to indicator.bindIndicator, and @JvmStatic lets Java callers write
 * ViewUtils.bindIndicator without INSTANCE.
 */
package view

import androidx.viewpager2.widget.ViewPager2
import indicator.bindIndicator as followPager
import net.lucode.hackware.magicindicator.MagicIndicator

/** The pager helpers under the name the tag tabs call them by. */
object ViewUtils {
    @JvmStatic
    fun bindIndicator(pager: ViewPager2, indicator: MagicIndicator) = pager.followPager(indicator)
}
