/*
 * Builds the gallery's multi-type list by registering the grid, linear and banner providers, which
 * answer to view types 1, 3 and 2.
 */
package gallery.provider

import androidx.lifecycle.Lifecycle
import com.simple.gallery.bean.GalleryItemProviderBean
import com.simple.gallery.utils.TaskAssist
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class GalleryMultiTypeAdapter(lifecycle: Lifecycle?, taskAssist: TaskAssist) : BaseProviderMultiAdapter<GalleryItemProviderBean>() {
    init {
        addItemProvider(GridItemProvider(taskAssist))
        addItemProvider(LinearItemProvider(taskAssist))
        addItemProvider(BannerItemProvider(lifecycle))
    }


    /**
     * A row's own type field picks its provider, so it must equal one of those three values.
     */
    override fun getItemType(data: List<GalleryItemProviderBean>, position: Int): Int {
        return data[position].type
    }
}
