/*
 * LinearLayout that adds a wrap-content icon and then a text in its init block, then applies the
 * src, text and gravity attributes read from XML. Orientation comes from LinearLayout's own
 * attribute handling. setText updates the text later, and both children stay public for further
 * styling.
 */
package com.live.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.live.lib.liveplus.R

/**
 * An icon and a text in a row or column (`android:orientation`); `android:src`, `android:text` and
 * `android:gravity` (default centre) may be set in XML.
 */
class TextImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val iconImageView = AppCompatImageView(context)
    val textView = AppCompatTextView(context)

    init {
        addView(iconImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView)
        iconImageView.setImageDrawable(a.getDrawable(R.styleable.TextImageView_android_src))
        textView.text = a.getText(R.styleable.TextImageView_android_text)
        // Gravity falls back to CENTER when the attribute is absent, so both children sit centred
        // by default.
        gravity = a.getInt(R.styleable.TextImageView_android_gravity, Gravity.CENTER)
        a.recycle()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
