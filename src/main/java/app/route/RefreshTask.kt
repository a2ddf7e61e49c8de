/*
 * A singleton Runnable that writes UserSession to storage; refreshRunnable exposes the same
 * instance as a static field for Java.
 */
package app.route

import session.UserSession

/** Keeps the session just changed (a login, a VIP change) for the next start; run off the main thread. */
object RefreshTask : Runnable {
    /** The task under the name the dispatcher reads. */
    @JvmField
    val refreshRunnable: Runnable = this

    override fun run() = UserSession.save()
}
