/*
 * Holds the selection as a set of tag ids rather than positions, so items that share a tid are
 * selected together. A tap toggles the id and redraws that row, and convert sets the row view's
 * selected state from the set.
 */
package tags

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.Chlid
import com.simple.player.bean.FlagsBean

/** The tags to filter by; a tap selects or deselects a tag. */
class TagAdapter(list: MutableList<FlagsBean>) : BaseQuickAdapter<FlagsBean, BaseViewHolder>(R.layout.adapter_tag_select, list) {
    private val selected = mutableSetOf<Int>()

    /** The selected tags, in list order. */
    val selectedTags: List<Chlid> get() = data.filter { it.tid in selected }.map { Chlid(it.tid, it.name) }

    init {
        setOnItemClickListener { _, _, position ->
            val tid = data[position].tid
            // remove returns false when the id was absent, so this one line clears a selected tag
            // or adds an unselected one.
            if (!selected.remove(tid)) selected.add(tid)
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FlagsBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.isSelected = item.tid in selected
    }
}
