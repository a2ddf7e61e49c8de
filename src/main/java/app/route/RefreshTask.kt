package app.route

import session.UserSession

/** Keeps the session just changed (a login, a VIP change) for the next start; run off the main thread. */
object RefreshTask : Runnable {
    override fun run() = UserSession.save()
}
