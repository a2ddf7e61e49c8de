/*
 * Wraps each game endpoint of apiService in a suspend call. Every argument goes through
 * ParamUtils.buildParam as a map of strings, so numbers are turned into text first. The scope and
 * launcher only pass through to BaseRepository, and callers run these calls from a coroutine.
 */
package viewmodel

import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.GameApk
import com.live.lib.base.model.GameDetail
import kotlinx.coroutines.CoroutineScope

class GameRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    suspend fun getGameDetail(gid: String): GameDetail = apiService.getGameDetail(ParamUtils.buildParam(mapOf("gid" to gid)))

    /** Buys the game with diamonds if not bought yet; code -1200 when the balance is too low. */
    suspend fun getGameApk(gid: String): GameApk = apiService.getGameApk(ParamUtils.buildParam(mapOf("gid" to gid)))

    /**
     * The page number goes as text, so page 2 is sent as "page" to "2".
     */
    suspend fun getGameHistory(page: Int): BasePagingBean<GameDetail> =
        apiService.getGameHistory(ParamUtils.buildParam(mapOf("page" to page.toString())))

    /** The game home's tabs: the game categories. */
    suspend fun gameIndex() = apiService.gameIndex(ParamUtils.buildParam(mapOf<String, String>()))

    /** A category's blocks for the game home: banner, recommended and sorted games. */
    suspend fun gameCate(typeId: Int) = apiService.gameCate(ParamUtils.buildParam(mapOf("advert_type_id" to typeId.toString())))
}
