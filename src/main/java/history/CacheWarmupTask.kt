/*
 * When run, writes an empty value under the search state key through LocalStore; the activity
 * argument is not kept.
 */
package history

import com.simple.player.component.activity.SearchResultActivity
import com.simple.player.utils.SpKey
import storage.LocalStore

/** Stores the search page's cleared search history (run off the main thread). */
class CacheWarmupTask(activity: SearchResultActivity) : Runnable {
    override fun run() = LocalStore.put(SpKey.SEARCH_STATE_KEY, "")
}
