/*
 * Loads a finished QR bitmap into the share dialog's QR view.
 */
package app.dialog

import android.graphics.Bitmap
import coil.load

class QrCodeLoader(private val dialog: AppShareDialog) {
    fun show(success: Bitmap) {
        dialog.binding.ivQr.load(success)
    }
}
