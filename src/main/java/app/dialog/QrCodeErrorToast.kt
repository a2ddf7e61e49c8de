/*
 * Turns a throwable's message into a short toast for error handlers.
 */
package app.dialog

import com.blankj.utilcode.util.ToastUtils

class QrCodeErrorToast {
    fun onError(e: Throwable) {
        ToastUtils.showShort(e.message)
    }
}
