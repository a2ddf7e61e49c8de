/*
 * Routes the drawer header's action by LoginState: with no user it opens password login through
 * the dialog, otherwise it navigates to /player/modify_info and closes the drawer.
 */
package app.dialog

import account.LoginState
import app.route.RouteNavigator
import com.simple.player.view.DrawerHeaderView
import app.route.ArouterNavigator
import session.UserSession

class DrawerHeaderClickListener(
    private val dialog: DrawerDialog
) : DrawerHeaderView.DrawerCallbacks {

    override fun onAction() {
        val userInfo = LoginState.userInfo
        if (userInfo == null) {
            dialog.logoutAndDismiss()
        } else {
            RouteNavigator.navigate("/player/modify_info")
            dialog.dismissDialog()
        }
    }
}
