/*
 * Wraps the repository's config call as a suspend function value, so a caller can run it with no
 * arguments.
 */
package config

import com.live.lib.base.model.AppConfigs
import repository.LiveRoomRepository

/** Loads the app's configs. The last argument (a continuation) is ignored. */
class FetchAppConfigs(
    private val repository: LiveRoomRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend () -> AppConfigs {
    override suspend fun invoke() = repository.appConfigs()
}
