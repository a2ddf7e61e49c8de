/*
 * Paints the view with a two-color linear gradient read from the MaskView styled attributes. The
 * gradient is set once, at construction, as the view's background, and nothing redraws it
 * afterwards.
 */
package com.live.lib.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.live.lib.liveplus.R

class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskView, defStyleAttr, 0)
        // Either color defaults to 0, which is fully transparent, when its attribute is absent; a
        // mask given only a start color therefore fades out to nothing.
        val startColor = typedArray.getColor(R.styleable.MaskView_mask_start_color, 0)
        val endColor = typedArray.getColor(R.styleable.MaskView_mask_end_color, 0)
        typedArray.recycle()
        val shader = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            colors = intArrayOf(startColor, endColor)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        background = shader
    }
}
