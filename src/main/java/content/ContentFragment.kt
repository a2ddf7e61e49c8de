/*
 * Base fragment whose reload hook does nothing unless a subclass overrides it.
 */
package content

import app.base.BaseFragment

/** A page whose content [refresh] reloads (when the data it observes changes). */
open class ContentFragment : BaseFragment() {
    open fun refresh() {}
}
