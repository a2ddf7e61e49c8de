/*
 * A fixed alert dialog built in onCreateDialog: the cancel button just closes it, and the positive
 * button routes to the recharge page through the app navigator.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.route.ArouterNavigator
import com.simple.player.utils.ARouterUrl.Player

/** The balance is too low for a purchase: offers the recharge page. */
class PromptDialogFragment() : DialogFragment() {
    /**
     * Forwards to the no-argument constructor, which the fragment manager needs to recreate the
     * dialog after a configuration change.
     */
    constructor(@Suppress("UNUSED_PARAMETER") host: FragmentActivity) : this()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("余额不足")
        .setMessage("钻石余额不足，充值后即可购买")
        .setNegativeButton("取消", null)
        .setPositiveButton("去充值") { _, _ -> ArouterNavigator.navigate(Player.URL_PLAY_RECHARGE) }
        .create()

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}
