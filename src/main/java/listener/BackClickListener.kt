/*
 * One shared listener that opens the withdraw history route, whatever view was clicked.
 */
package listener

import android.view.View
import app.route.ArouterNavigator
import com.simple.player.utils.ARouterUrl

/** The withdraw screen's title action: the withdraw history. */
object BackClickListener : View.OnClickListener {
    override fun onClick(v: View) = ArouterNavigator.navigate(ARouterUrl.Player.URL_PLAY_WITHDRAW_HISTORY)
}
