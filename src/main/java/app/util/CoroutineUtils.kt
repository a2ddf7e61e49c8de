package app.util

import android.content.Context
import ext.openUrl as open

/** The link opener under the name these screens call. */
object CoroutineUtils {
    fun openUrl(context: Context, url: String?) = context.open(url)
}
