/*
 * A quick adapter that binds each search tag's tName into the tv_tag text of the adapter_tag
 * layout.
 */
package listadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.player.R
import com.simple.player.bean.SearchTagBean

/** The search page's hot tags. */
class SearchTagAdapter(list: MutableList<SearchTagBean>) :
    BaseQuickAdapter<SearchTagBean, BaseViewHolder>(R.layout.adapter_tag, list) {
    override fun convert(holder: BaseViewHolder, item: SearchTagBean) {
        holder.setText(R.id.tv_tag, item.tName)
    }
}
