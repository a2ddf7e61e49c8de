/*
 * Inflates its panel layout as the single child of this FrameLayout and binds it. Each close
 * button sets only its own panel to GONE, leaving this view and the other panel as they were.
 * Nothing in this class shows a hidden panel again.
 */
package com.live.lib.liveplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.viewbinding.CustomBluetoothViewBinding
import com.live.lib.liveplus.R

/** Bluetooth toy status and gift progress of the live room; each close button hides its panel. */
class BluetoothStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val binding: CustomBluetoothViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_bluetooth_view, this, false)
        addView(view)
        binding = CustomBluetoothViewBinding.bind(view)
        binding.ivCloseBluetooth.setOnClickListener { binding.rltBluetoothStatus.visibility = View.GONE }
        binding.ivCloseProgress.setOnClickListener { binding.rltGiftProgress.visibility = View.GONE }
    }
}
