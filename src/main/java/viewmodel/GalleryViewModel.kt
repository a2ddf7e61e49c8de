/*
 * Loads the gallery info through a lazily built repository and posts the result to info, which
 * holds no value until loadInfo has been called.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.simple.gallery.bean.GetInfoBean

/** The gallery page: its categories, banners and notice. */
class GalleryViewModel : BaseViewModel() {
    private val repository by lazy { GalleryRepository(viewModelScope, requestLauncher) }
    val info = MutableLiveData<GetInfoBean>()

    fun loadInfo() {
        repository.request({ repository.galleryInfo() }, { info.value = it })
    }
}
