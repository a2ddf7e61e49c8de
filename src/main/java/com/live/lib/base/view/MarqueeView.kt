/*
 * TextView that turns itself into a single-line, endlessly repeating marquee the first time
 * startMarquee runs. It then selects itself, because a TextView marquee runs only while the view
 * is selected or focused.
 */
package com.live.lib.base.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line of text that scrolls sideways, without end, once [startMarquee] is called. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    public override fun startMarquee() {
        // The setup runs once; later calls go straight to selecting and starting.
        if (ellipsize != TextUtils.TruncateAt.MARQUEE) {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
        }
        isSelected = true
        super.startMarquee()
    }
}
