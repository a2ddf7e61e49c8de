/*
 * Queues RefreshTask on a shared single-thread pool, so session saves run one at a time, in order,
 * off the main thread.
 */
package app.refresh

import app.route.RefreshTask
import com.blankj.utilcode.util.ThreadUtils

/** After a payment: the session, changed by the refreshed user state, is written off the main thread. */
object ViewFinder {
    fun refresh() {
        ThreadUtils.getSinglePool().execute(RefreshTask)
    }
}
