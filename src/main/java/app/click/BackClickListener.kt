package app.click

import android.app.Activity
import android.view.View

/** A title bar's back button: closes [activity]. */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
