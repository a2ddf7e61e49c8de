/*
 * Hosts a draggable control inflated from a layout and keeps it inside its own bounds. When this
 * view is sized, onSizeChanged measures the control, derives the translation limits and parks it
 * at the bottom center through updatePosition. After that, moveControlBy shifts it by deltas and
 * clamps each axis to those limits. The size-derived fields stay zero until the first size change.
 */
package com.live.lib.liveplus.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.live.lib.liveplus.R
import databinding.ECGControlBinding
import viewsupport.ECGTouchListener

class ECGControlView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private lateinit var binding: ECGControlBinding
        private var width = 0
        private var height = 0
        private var controlWidth = 0
        private val marginBottom = SizeUtils.dp2px(8f).toFloat()
        private var offsetX = 0f
        private var controlHeight = 0
        private var maxTranslationX = 0f
        private var maxTranslationY = 0f
        private var bottomLimit = 0f
        private var ecgView: ECGView? = null

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.custom_ecg_control_view, this, false)
            addView(view)
            binding = ECGControlBinding.bind(view)

            binding.ecgView.setOnTouchListener(ECGTouchListener(this))
        }

        fun setECGView(ecgView: ECGView) {
            this.ecgView = ecgView
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            Log.i("ECGControlView", "onSizeChanged: ")
            width = w
            height = h
            controlWidth = SizeUtils.getMeasuredWidth(binding.ecgView)
            // Half the control width, so width / 2f - offsetX centers it: w = 1080 and
            // controlWidth = 200 give translationX 440.
            offsetX = controlWidth / 2f

            controlHeight = SizeUtils.measureView(binding.ecgView)[1]
            maxTranslationX = (w - controlWidth).toFloat()
            maxTranslationY = (h - controlHeight).toFloat()
            // Lowest edge the control may reach while it is moved, 8dp above this view's bottom.
            bottomLimit = h - marginBottom

            updatePosition()
        }

        // Places the control at the bottom center of this view.
        fun updatePosition() {
            binding.ecgView.translationX = width / 2f - offsetX
            binding.ecgView.translationY = (height - controlHeight).toFloat()
        }

        /** Moves the control by (dx, dy), kept inside this view and above its bottom margin. */
        fun moveControlBy(dx: Float, dy: Float) {
            val control = binding.ecgView
            control.translationX = (control.translationX + dx).coerceIn(0f, maxOf(0f, maxTranslationX))
            // maxOf(0f, ...) keeps each upper bound at least 0, because coerceIn throws when its
            // minimum exceeds its maximum, which happens when the control is larger than this
            // view. For example, h = 1920, controlHeight = 300 and bottomLimit 1896 give a limit
            // of min(1620, 1596) = 1596.
            control.translationY = (control.translationY + dy).coerceIn(0f, maxOf(0f, minOf(maxTranslationY, bottomLimit - controlHeight)))
        }
    }
