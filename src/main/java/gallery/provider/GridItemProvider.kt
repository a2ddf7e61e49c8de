/*
 * Binds view type 1. A row with a non-empty typeBean list becomes a nested RecyclerView, laid out
 * by GalleryGridLayoutManager and filled by a DownloadListAdapter with the grid item layout.
 * GridTopSpaceDecoration adds space above each cell.
 */
package gallery.provider

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.simple.gallery.R
import com.simple.gallery.adapter.itemprovider.GalleryGridLayoutManager
import com.simple.gallery.bean.GalleryItemProviderBean
import com.simple.gallery.utils.TaskAssist
import app.collections.CollectionUtils
import gallery.DownloadListAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

@SuppressLint("ResourceType")
class GridItemProvider(val taskAssist: TaskAssist?) : BaseItemProvider<GalleryItemProviderBean>() {

    override val layoutId: Int get() {
        return R.layout.adapter_item_provider_grid
    }


    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, data: GalleryItemProviderBean) {
        data.typeBean
            ?.takeIf { it.list.isNotEmpty() }
            ?.run {
                helper.getViewOrNull<RecyclerView>(R.id.rcv)
                    ?.run {
                        layoutManager = GalleryGridLayoutManager(context)
                       // A new layout manager and adapter are built on every bind, so a recycled
                       // holder shows the current row's list rather than the previous one.
                       val adapter= DownloadListAdapter(taskAssist,R.layout.adapter_gallery_grid, CollectionUtils.toArrayList(list))
                        this.adapter = adapter
                        // The holder's RecyclerView survives rebinding, so without this check each
                        // bind would stack another decoration and widen the top gap.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(GridTopSpaceDecoration())
                        }
                        adapter.run {
                            addChildClickViewIds(R.id.tv_status)
                            // Inside adapter.run, this is the DownloadListAdapter itself,
                            // registered as its own listener for tv_status taps and for whole-item
                            // taps.
                            setOnItemChildClickListener(this)
                            setOnItemClickListener(this)
                        }
                    }
            }
    }
}
