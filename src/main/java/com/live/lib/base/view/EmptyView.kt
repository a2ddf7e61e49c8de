/*
 * Vertical, centred LinearLayout built in code. The image is added before the hint, so it shows
 * above it; setImage and setText fill the two children.
 */
package com.live.lib.base.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A list's empty state: a picture over a hint. */
class EmptyView(context: Context) : LinearLayout(context) {
    private val imageView = ImageView(context)
    val hintTv = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(imageView)
        addView(hintTv)
    }

    fun setImage(resId: Int) = imageView.setImageResource(resId)

    fun setText(text: CharSequence) {
        hintTv.text = text
    }

    /** The views under the names the screens read them by: the hint line is the action text. */
    val binding get() = this
    /**
     * tvAction returns the same TextView as hintTv, so writing through either one changes a single
     * view.
     */
    val tvAction get() = hintTv
}
