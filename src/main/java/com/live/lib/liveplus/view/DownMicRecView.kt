/*
 * Inflates its layout as the single child of this FrameLayout and binds it. The close button hides
 * the whole view, not just the inflated content.
 */
package com.live.lib.liveplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.viewbinding.CustomDownMicRecommendBinding
import com.live.lib.liveplus.R

/** Shown when the host leaves the mic: the host and recommended rooms; the close button hides it. */
class DownMicRecView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val binding: CustomDownMicRecommendBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_down_mic_recommend, this, false)
        addView(view)
        binding = CustomDownMicRecommendBinding.bind(view)
        // visibility here is the outer FrameLayout's own, so showing the view again means setting
        // that same property back to VISIBLE.
        binding.ivClose.setOnClickListener { visibility = View.GONE }
    }
}
