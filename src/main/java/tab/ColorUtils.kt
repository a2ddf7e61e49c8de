/*
 * Maps a call that carries a default-arguments mask onto setupIndicator, filling each left-out
 * argument with its default.
 */
package tab

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import indicator.setupIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** The tab titles over a pager, under the name the tag tabs call it by. */
object ColorUtils {
    /**
     * As [setupIndicator]. [defaultsMask] is a default-arguments mask: bit n set means
     * the n-th argument after [pager] was left out, so its default applies.
     */
    @JvmStatic
    fun bindPager(
        pager: ViewPager2, context: Context, titles: List<String>, indicator: MagicIndicator, anim: Boolean, scrollPivotX: Float,
        textSize: Int, normalColor: Int?, selectedColor: Int?, indicatorMode: Int, defaultsMask: Int,
    ) {
        // Bits 0 to 2 (context, titles, indicator) are never tested. For example, defaultsMask
        // 0x30 sets bits 4 and 5, so scrollPivotX becomes 0.5f and textSize becomes 16, while the
        // other arguments stay as passed.
        fun left(n: Int) = defaultsMask and (1 shl n) != 0
        pager.setupIndicator(
            context, titles, indicator, if (left(3)) false else anim, if (left(4)) 0.5f else scrollPivotX,
            if (left(5)) 16 else textSize, if (left(6)) null else normalColor, if (left(7)) null else selectedColor,
            if (left(8)) LinePagerIndicator.MODE_WRAP_CONTENT else indicatorMode,
        )
    }
}
