/*
 * These are thin forwarders. setVisible passes through the show import alias, and jumpLink hands
 * url, null included, straight to openUrl.
 */
package app.ext

import android.content.Context
import android.view.View
import ext.openUrl
import ext.setVisible as show

/** The view and link helpers under the names the banner and drawer code import. */
fun View.setVisible(visible: Boolean) = show(visible)

fun Context.jumpLink(url: String?) = openUrl(url)

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.show(visible)
}
