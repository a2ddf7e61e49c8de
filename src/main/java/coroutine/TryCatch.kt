/*
 * Runs a suspend block in a coroutine and routes either its value or its exception to a handler;
 * the returned Job can be used to cancel the work.
 */
package coroutine

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread's scope; its result goes to [success], a failure to [error] (logged by default). */
fun <T> CoroutineScope.tryCatch(
    block: suspend () -> T,
    success: suspend (T) -> Unit = {},
    error: suspend (Throwable) -> Unit = { LogUtils.e(it) },
): Job = launch(Dispatchers.Main) {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e)
        // After an error, success is skipped.
        return@launch
    }
    success(result)
}
