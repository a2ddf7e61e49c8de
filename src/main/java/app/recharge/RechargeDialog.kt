package app.recharge

import app.base.BaseDialogFragment

/** The pay dialog of a recharge page; once the payment page has opened it closes, and the page reloads its state on return. */
open class RechargeDialog : BaseDialogFragment() {
    fun dismissAndRefresh() {
        if (isAdded) dismissDialog()
    }
}
