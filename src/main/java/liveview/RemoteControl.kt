/*
 * Click glue for RemoteControlView: view clicks and product taps are passed on to the view's
 * listener, and an 8 dp gap decoration spaces the products.
 */
package liveview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.lib.base.model.GetBluetoothProductBean
import com.live.lib.liveplus.R
import com.live.lib.liveplus.view.RemoteControlView
import viewsupport.GapDecoration

/** The remote control's buttons: close, custom and scale. */
class RemoteControlClickListener(private val remoteControlView: RemoteControlView) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = remoteControlView.listener
        // Other view ids are ignored, and a null listener turns every click into nothing.
        when (view.id) {
            R.id.iv_close -> listener?.close()
            R.id.tv_custom -> listener?.onCustomClick()
            R.id.iv_scale -> listener?.onScaleClick()
        }
    }
}

/** A tapped product of the remote control goes to its listener. */
class RemoteControlProductListener(private val remoteControlView: RemoteControlView) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold GetBluetoothProductBean rows; any other type fails this
        // cast.
        val product = adapter.data[position] as GetBluetoothProductBean
        remoteControlView.listener?.onProductClick(product)
    }
}

/** 8 dp between the remote control's products. */
class RemoteControlSpacingDecoration : GapDecoration(8f, true)
