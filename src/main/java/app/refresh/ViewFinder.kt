package app.refresh

import app.route.RefreshTask
import com.blankj.utilcode.util.ThreadUtils

/** After a payment: the session is kept again off the main thread, as after any VIP change. */
object ViewFinder {
    fun refresh() = ThreadUtils.getSinglePool().execute(RefreshTask)
}
