/*
 * Thin forwards to ViewPager2.setupIndicator: a top-level form that takes the pager first, and an
 * object method for callers that name it ColorUtils.setupNavigator.
 */
package indicator

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** [setupIndicator] with the pager passed first. */
fun setupIndicator(
    pager: ViewPager2, context: Context, titles: List<String>, indicator: MagicIndicator, anim: Boolean = false,
    scrollPivotX: Float = 0.5f, textSize: Int = 16, normalColor: Int? = null, selectedColor: Int? = null,
    indicatorMode: Int = LinePagerIndicator.MODE_WRAP_CONTENT,
) = pager.setupIndicator(context, titles, indicator, anim, scrollPivotX, textSize, normalColor, selectedColor, indicatorMode)

/** The tab titles over a pager, under the name the VIP screen calls it by. */
object ColorUtils {
    // Passes no colours or mode, so titles get the default grey and dark colours and the line
    // wraps its title.
    fun setupNavigator(pager: ViewPager2, context: Context, titles: List<String>, indicator: MagicIndicator, anim: Boolean, scrollPivotX: Float, textSize: Int) =
        pager.setupIndicator(context, titles, indicator, anim, scrollPivotX, textSize)
}
