/*
 * One shared listener that opens the agent income route, whatever view was clicked.
 */
package listener

import android.view.View
import app.route.ArouterNavigator
import com.simple.player.utils.ARouterUrl

/** The agent data screen's title action: the income details. */
object NavigationClickListener : View.OnClickListener {
    override fun onClick(v: View) = ArouterNavigator.navigate(ARouterUrl.Player.URL_PLAY_AGENT_INCOME)
}
