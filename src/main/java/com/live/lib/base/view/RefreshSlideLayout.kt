package com.live.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base layout of the live room's sliding lists (public screen, gifts). */
open class RefreshSlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
