/*
 * Fires a view intent for the link; the new-task flag lets a non-activity context start it.
 */
package ext

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser; a null or empty url opens nothing. */
fun Context.openUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
