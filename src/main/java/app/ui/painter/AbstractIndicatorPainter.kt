/*
 * Base for indicator painters. It holds an anti-aliased Paint, plus an ArgbEvaluator in modes 4
 * and 5 only, and measures the drawn area from params. Orientation 1 puts the long run vertically;
 * any other value swaps width and height.
 */
package app.ui.painter

import android.animation.ArgbEvaluator
import android.graphics.Paint
import indicator.IndicatorParams

abstract class AbstractIndicatorPainter(var params: IndicatorParams) : IndicatorPainter {
    var paint: Paint
    /**
     * One Size instance is reused, so each measure call overwrites and returns the same object.
     */
    val size = Size()

    var colorEvaluator: ArgbEvaluator? = null


    var offsetX = 0f
    var offsetY = 0f

    init {
        paint = Paint()
        paint.setAntiAlias(true)
        val colorClass = params.mode
        // 模式 4、5 需要颜色插值
        if (colorClass == 4 || colorClass == 5) {
            colorEvaluator = ArgbEvaluator()
        }
    }

    override fun measure(viewWidth: Int, viewHeight: Int): Size {
        offsetX = maxOf(params.primarySize, params.secondarySize)
        offsetY = minOf(params.primarySize, params.secondarySize)
        
        if (params.orientation == 1) {
            size.width = getItemWidth()
            size.height = getTotalHeight()
        } else {
            size.width = getTotalHeight()
            size.height = getItemWidth()
        }
        return size
    }

    open fun getItemWidth(): Int {
        return params.itemSize().toInt() + 3
    }

    fun getTotalHeight(): Int {
        // Depends on measure having set the offsets first. With count 3, sizes 10 and 6 and
        // spacing 4, this gives 2*6 + 8 + 10 + 6 = 36.
        return ((params.count - 1) * offsetY + (params.spacing * (params.count - 1) + offsetX)).toInt() + 3 * 2
    }

    inner class Size {
        var width = 0
        var height = 0
    }
}
