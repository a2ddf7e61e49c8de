package app.dialog

import android.graphics.Bitmap
import coil.load
import com.blankj.utilcode.util.ToastUtils

/** Shows the built app QR code in [dialog]. */
fun loadAppQrCode(dialog: AppShareDialog): suspend (Bitmap) -> Unit = { dialog.binding.ivQr.load(it) }

/** Tells that the app QR code could not be built. */
fun handleAppQrError(): suspend (Throwable) -> Unit = { ToastUtils.showShort(it.message) }
