package widget

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import indicator.setupIndicator
import net.lucode.hackware.magicindicator.MagicIndicator

/** [setupIndicator] under the name the fans/follow screen calls it by. */
fun ViewPager2.vpMagicIndicator(context: Context, titles: List<String>, indicator: MagicIndicator, anim: Boolean, scrollPivotX: Float, textSize: Int) =
    setupIndicator(context, titles, indicator, anim, scrollPivotX, textSize)
