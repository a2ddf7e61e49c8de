/*
 * Makes the two other TextWatcher callbacks no-ops and leaves onTextChanged abstract for
 * subclasses.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] whose subclasses override only onTextChanged. */
abstract class TextChangeWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
