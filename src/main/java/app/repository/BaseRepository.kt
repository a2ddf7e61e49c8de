/*
 * Binds a view model's coroutine scope to a RequestLauncher, so repository methods can start
 * requests without passing the scope. The launcher decides the threading and where errors go.
 */
package app.repository

import com.live.lib.base.http.ApiService
import com.simple.player.http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A repository's calls, launched in its view model's scope. */
open class BaseRepository(val scope: CoroutineScope, val launcher: RequestLauncher) {
    /**
     * Read through the launcher on each access, so every repository sharing a launcher uses its
     * one lazily made service.
     */
    val apiService: ApiService get() = launcher.apiService

    fun <T> request(
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        onError: (suspend (ApiException) -> Unit)? = null,
        showErrorToast: Boolean = true,
    ): Job = launcher.request(scope, block, success, onError, showErrorToast)

    /** [request] under the names the callers use. */
    fun <T> launch(block: suspend () -> T, success: suspend (T) -> Unit, onError: (suspend (ApiException) -> Unit)? = null) =
        request(block, success, onError)
    fun <T> launchRequest(block: suspend () -> T, success: suspend (T) -> Unit, onError: (suspend (ApiException) -> Unit)? = null) =
        request(block, success, onError)
    /**
     * There is no onError here, so failures go to the error LiveData with the toast flag on.
     */
    fun <T> launchApi(block: suspend () -> T, success: suspend (T) -> Unit) = request(block, success)
}
