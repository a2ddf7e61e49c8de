/*
 * Builds on BaseRepository. galleryInfo sends an empty parameter map through ParamUtils.buildParam
 * to apiService and returns its GetInfoBean.
 */
package viewmodel

import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.simple.gallery.bean.GetInfoBean
import kotlinx.coroutines.CoroutineScope

class GalleryRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    suspend fun galleryInfo(): GetInfoBean = apiService.galleryInfo(ParamUtils.buildParam(mapOf<String, String>()))
}
