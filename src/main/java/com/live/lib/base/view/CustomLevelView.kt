/*
 * Text view styled in code as a centred badge with the level background, white 10sp text and side
 * padding; setData shows the level after a Lv. prefix.
 */
package com.live.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.live.lib.liveplus.R

/** A user's level badge ("Lv.3"). */
class CustomLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * This block runs after the parent constructor, so it overrides any background, colour, text
     * size or gravity given in XML.
     */
    init {
        setBackgroundResource(R.drawable.views_bg_level)
        setTextColor(ContextCompat.getColor(context, R.color.views_white))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        gravity = Gravity.CENTER
        SizeUtils.dp2px(5f).let { setPadding(it, 0, it, 0) }
    }

    fun setData(level: Int) {
        text = "Lv.$level"
    }
}
