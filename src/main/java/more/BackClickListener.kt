/*
 * Finishes the activity behind the clicked view's context; nothing happens when none is found.
 */
package more

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

/** A title bar's back button: closes the screen it is on. */
object BackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityUtils.getActivityByContext(v.context)?.finish()
    }
}
