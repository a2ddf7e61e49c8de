package coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the main thread's scope; its result goes to [success], a failure to [error]. */
fun <T> CoroutineScope.tryCatch(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit,
): Job = launch(Dispatchers.Main) {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e)
        return@launch
    }
    success(result)
}
