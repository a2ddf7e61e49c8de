package ta

import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.XsInfoBean
import kotlinx.coroutines.CoroutineScope

class LiveRoomRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    /** An audio book with its chapters (VIP only), trial audio and recommendations. */
    suspend fun requestXsInfo(xsId: String): XsInfoBean = apiService.xsInfo(ParamUtils.buildParam(mapOf("id" to xsId)))
}
