/*
 * Pushes each edit of the amount field into the activity, then refreshes its arrival text.
 */
package listener

import com.simple.player.component.activity.WithdrawActivity
import watcher.TextChangeWatcher

/** The withdraw amount as typed (0 when not a number), with the arrival text kept up to date. */
class InputTextWatcher(private val activity: WithdrawActivity) : TextChangeWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // "12.5" gives 12.5, and an empty or non-numeric text gives 0.
        activity.amount = s?.toString()?.toFloatOrNull() ?: 0f
        activity.updateArrivalText()
    }
}
