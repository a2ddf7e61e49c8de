package utils

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import indicator.setupIndicator
import net.lucode.hackware.magicindicator.MagicIndicator

/** The tab titles over a pager, under the name the publisher page calls it by. */
object ColorUtils {
    /** As [setupIndicator]; [defaultsMask] is a default-arguments mask: the values passed are the ones used. */
    fun initTabIndicator(
        pager: ViewPager2, context: Context, titles: List<String>, indicator: MagicIndicator, anim: Boolean, scrollPivotX: Float,
        textSize: Int, normalColor: Int?, selectedColor: Int?, indicatorMode: Int, defaultsMask: Int,
    ) = pager.setupIndicator(context, titles, indicator, anim, scrollPivotX, textSize, normalColor, selectedColor, indicatorMode)
}
