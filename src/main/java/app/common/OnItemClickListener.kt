/*
 * A one-method callback that passes only the tapped position.
 */
package app.common

/** A tap on the item at [position] of a list or tab row. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
