/*
 * After an exchange, reloads member info through the welfare fragment's view model.
 */
package app.home

import app.dialog.ExchangeDialog

class ReloadCallback(private val fragment: VipWelfareFragment) : ExchangeDialog.ExchangeListener {
    override fun onExchanged() {
        fragment.videoVm.loadMemberUserInfo()
    }
}
