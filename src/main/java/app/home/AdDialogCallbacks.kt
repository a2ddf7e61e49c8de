/*
 * Both dialog kinds advance the live page's ad queue the same way: they bump adIndex, then call
 * LiveAdFragment.showAdDialog.
 */
package app.home

import app.dialog.AdDialogFragment
import app.dialog.DialogAdDialog

/** When a plain ad closes, the live page shows its next dialog ad. */
class AdDialogCallback(private val fragment: LiveAdFragment) : AdDialogFragment.DismissListener {
    override fun dismiss() {
        // The index is bumped before showAdDialog runs, so that call already sees the next
        // position.
        fragment.adIndex++
        LiveAdFragment.showAdDialog(fragment)
    }
}

/** When an image ad closes, the live page shows its next dialog ad. */
class DialogAdCallback(private val fragment: LiveAdFragment) : DialogAdDialog.DismissListener {
    override fun dismiss() {
        fragment.adIndex++
        LiveAdFragment.showAdDialog(fragment)
    }
}
