/*
 * Launches each request on the main dispatcher in the given scope, so the block starts on the main
 * thread and the success and error handlers run there.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.core.ApiUtils
import com.live.lib.base.http.ApiService
import com.simple.player.http.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a view model's requests: the result goes to the success block on the main thread; a
 * failure, as an [ApiException], to the caller's handler, else to the view model's error LiveData.
 */
class RequestLauncher(private val errorLiveData: MutableLiveData<ApiException>) {
    val apiService: ApiService by lazy { ApiUtils.create<ApiService>() }

    fun <T> request(
        scope: CoroutineScope,
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        onError: (suspend (ApiException) -> Unit)? = null,
        showErrorToast: Boolean = true,
    ): Job = scope.launch(Dispatchers.Main) {
        val result = try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope ends the job instead of reporting an error.
            throw e
        } catch (e: Throwable) {
            // Any other exception becomes an ApiException with code -1, keeping its message or a
            // fixed fallback.
            val error = e as? ApiException ?: ApiException(e.message ?: "网络异常", -1)
            // onError takes precedence; with no handler and showErrorToast false, the error is
            // dropped.
            if (onError != null) onError(error) else if (showErrorToast) errorLiveData.value = error
            return@launch
        }
        // Outside the try, so an exception thrown by success is not routed to the error handlers.
        success(result)
    }
}
