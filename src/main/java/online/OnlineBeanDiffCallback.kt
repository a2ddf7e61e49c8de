/*
 * Tells DiffUtil that two OnlineBean entries are the same person when their uid matches. Their
 * contents count as equal when name, level and avatar all match, so changes to other fields cause
 * no rebind.
 */
package online

import androidx.recyclerview.widget.DiffUtil

import com.live.lib.base.model.OnlineBean

class OnlineBeanDiffCallback: DiffUtil.ItemCallback<OnlineBean>() {
    override fun areItemsTheSame(oldItem: OnlineBean, newItem: OnlineBean): Boolean =
        oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: OnlineBean, newItem: OnlineBean): Boolean =
        (oldItem.name == newItem.name) &&
            (oldItem.level == newItem.level) &&
            (oldItem.avatar == newItem.avatar)

    /**
     * A null payload makes a changed item rebind in full.
     */
    override fun getChangePayload(oldItem: OnlineBean, newItem: OnlineBean): Any? = null
}
