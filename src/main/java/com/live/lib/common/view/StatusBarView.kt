/*
 * A spacer view that forces its own height to the status bar height every time layout params are
 * assigned, whatever height the layout declared.
 */
package com.live.lib.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import me.jessyan.autosize.utils.ScreenUtils

class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The params must be non-null, and their height is overwritten before the parent view sees
        // them.
        params!!.apply {
            height = ScreenUtils.getStatusBarHeight()
        }
        super.setLayoutParams(params)
    }
}
