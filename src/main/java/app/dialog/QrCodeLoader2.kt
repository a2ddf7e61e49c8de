package app.dialog

import android.graphics.Bitmap

class QrCodeLoader2(private val dialog: AppShareDialog) {
    fun show(success: Bitmap) {
        dialog.binding.ivQr.apply {
            // Inside apply, context and this both refer to ivQr.
            val imageLoader = w1.a_2.a(context)
            val builder = g2.i_2.a_2(context)
            builder.c = success
            s4.f_2.a(builder, this, imageLoader)
        }
    }
}
