/*
 * A frame view that inflates a remote-control panel, shows a vertical list of Bluetooth products
 * and forwards taps to a RemoteControlListener. The init block runs during construction: it builds
 * the binding, creates an adapter over an empty list, wires the clicks and sets up the list, and
 * setData then replaces the list contents. Close, custom and scale taps all go through one
 * RemoteControlClickListener built on this view, and row taps go through a
 * RemoteControlProductListener.
 */
package com.live.lib.liveplus.view

import viewext.setOnClicks
import adapters.RemoteControlAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.lib.base.model.GetBluetoothProductBean
import com.live.lib.liveplus.R
import liveview.RemoteControlClickListener
import liveview.RemoteControlProductListener
import liveview.RemoteControlSpacingDecoration
import viewbinding.RemoteControlBinding
import ext.onClick

class RemoteControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * Settable both as a public field and through setListener; it starts as null until a caller
     * assigns it.
     */
    @JvmField
    var listener: RemoteControlListener? = null

    private lateinit var binding: RemoteControlBinding

    private val adapter: RemoteControlAdapter

    fun setData(data: List<GetBluetoothProductBean>) {
        // Drops products whose id is 0 before handing the list to the adapter, so for ids 0, 5 and
        // 7 only the rows for 5 and 7 are shown.
        adapter.setList(data.filter { it.id != 0 })
    }

    fun setListener(callbacks: RemoteControlListener) {
        listener = callbacks
    }

    interface RemoteControlListener {
        fun onCustomClick()
        fun onScaleClick()
        fun close()
        fun onProductClick(product: GetBluetoothProductBean)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_remote_control_view, this, false)
        addView(view)
        binding = RemoteControlBinding.bind(view)
        val arrayList = arrayListOf<GetBluetoothProductBean>()
        adapter = RemoteControlAdapter(arrayList, 1)

        onClick(binding.ivClose, binding.tvCustom, binding.ivScale, listener = RemoteControlClickListener(this@RemoteControlView))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(RemoteControlSpacingDecoration())
        adapter.setOnItemClickListener(RemoteControlProductListener(this@RemoteControlView))
    }

}
