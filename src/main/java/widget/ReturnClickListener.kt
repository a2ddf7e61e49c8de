/*
 * A stateless singleton, so one instance can be set on any number of buttons, each opening the
 * same route.
 */
package widget

import android.view.View
import app.route.ArouterNavigator
import com.simple.player.utils.ARouterUrl.Player

/** The recharge page's title button: the recharge records. */
object ReturnClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ArouterNavigator.navigate(Player.URL_PLAY_RECHARGE_HISTORY)
    }
}
