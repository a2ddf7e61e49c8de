/*
 * Fills a single-text dialog from the session's name and user id, with two spaces between them.
 */
package popup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseDialogFragment
import com.live.lib.liveplus.R
import session.UserSession

/** Shows the signed-in user's name and id. */
class UserCenterDialogFragment : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.item_text_row

    /**
     * The layout's root view must be a TextView for this cast.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = "${UserSession.name}  ID: ${UserSession.userId}"
    }
}
