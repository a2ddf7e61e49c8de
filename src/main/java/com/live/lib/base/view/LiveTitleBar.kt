/*
 * Inflates the title layout and adds its root, then reads the title and right-hand text from XML
 * attributes and makes the back button finish the hosting activity. setBackClickListener replaces
 * that default, and setTitleText changes the title later.
 */
package com.live.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.viewbinding.LiveTitleBinding
import com.blankj.utilcode.util.ActivityUtils
import com.live.lib.liveplus.R

/**
 * Screen title bar: back button (finishes the screen until a listener is set), title
 * (`android:title`) and right-side text (`android:text`) or icon.
 */
class LiveTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val binding: LiveTitleBinding =
        LiveTitleBinding.bind(LayoutInflater.from(context).inflate(R.layout.live_title_layout, this, false))

    init {
        addView(binding.root)
        val a = context.obtainStyledAttributes(attrs, R.styleable.LiveTitleBar)
        binding.tvTitle.text = a.getText(R.styleable.LiveTitleBar_android_title)
        binding.tvRight.text = a.getText(R.styleable.LiveTitleBar_android_text)
        a.recycle()
        // The safe call means nothing happens when the context yields no activity.
        binding.ivBack.setOnClickListener { ActivityUtils.getActivityByContext(context)?.finish() }
    }

    fun setTitleText(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setBackClickListener(listener: View.OnClickListener?) {
        binding.ivBack.setOnClickListener(listener)
    }
}
