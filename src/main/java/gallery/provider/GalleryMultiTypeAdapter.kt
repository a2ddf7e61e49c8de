package gallery.provider

import androidx.lifecycle.Lifecycle
import com.simple.gallery.bean.GalleryItemProviderBean
import com.simple.gallery.utils.TaskAssist
import h4.d_2

class GalleryMultiTypeAdapter(lifecycle: Lifecycle?, taskAssist: TaskAssist) : d_2<GalleryItemProviderBean>() {
    init {
        H(GridItemProvider(taskAssist))
        H(LinearItemProvider(taskAssist))
        H(BannerItemProvider(lifecycle))
    }


    /**
     * The bean's type is returned as-is. The registered providers answer 1, 2 and 3.
     */
    override fun J(data: List<GalleryItemProviderBean>, position: Int): Int {
        return data[position].type
    }
}
