package com.live.lib.liveplus.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of the live room's side drawer of recommended rooms. */
class DrawerRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)
