/*
 * Draws one stored Path on every onDraw with a 2dp black stroke that has round caps and joins and
 * is anti-aliased. Size changes are only recorded into viewWidth and viewHeight, and an
 * ECGCallback can be attached for integer data.
 */
package com.live.lib.liveplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class ECGView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : View(context, attrs, defStyleAttr) {
        private var paint = Paint()
        private var viewWidth = 0
        private var viewHeight = 0

        private val sampleCount = 30
        private val path: Path = Path()

        private var lastX: Float = 0.0f
        private var lastY: Float = 0.0f

        private var callBack: ECGCallback? = null

        init {
            paint.color = Color.BLACK
            // The stroke width is converted from dp to pixels, so the line has the same physical
            // thickness across screen densities.
            paint.strokeWidth = SizeUtils.dp2px(2f).toFloat()
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeMiter = 1f
            paint.alpha = 255
            paint.isAntiAlias = true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // The Path is drawn without clearing, so each frame shows everything it holds at that
            // moment.
            canvas.drawPath(path, paint)
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)
            viewWidth = w
            viewHeight = h
        }

        fun setCallBack(callBack: ECGCallback) {
            this@ECGView.callBack = callBack
        }

        interface ECGCallback {
            fun onData(data: Int)
        }
    }
