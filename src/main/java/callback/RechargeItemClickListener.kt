/*
 * Exposes the ItemClickListener object through an INSTANCE property.
 */
package callback

import listener.ItemClickListener

/** The recharge history's item taps, as [ItemClickListener]. */
object RechargeItemClickListener {
    val INSTANCE get() = ItemClickListener
}
