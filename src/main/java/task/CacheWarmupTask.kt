/*
 * A Runnable for a background thread; it keeps only the application context, so the queued task
 * holds no screen.
 */
package task

import android.content.Context
import com.live.lib.countrypicker.Country

/** Loads the area-code picker's countries ahead of use; run off the main thread. */
class CacheWarmupTask(context: Context) : Runnable {
    private val context = context.applicationContext

    override fun run() = Country.load(context)
}
