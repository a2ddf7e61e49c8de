/*
 * Invoking this suspend function object sends one clear-task request carrying taskId, so it can be
 * passed wherever a suspend () -> Unit is expected.
 */
package app.event

import com.live.lib.base.core.ApiUtils
import com.live.lib.base.http.ApiService
import com.live.lib.base.http.ParamUtils

/** Tells the backend that the task [taskId] is done. The last argument (a continuation) is ignored. */
class ClearTaskAction(private val taskId: String, @Suppress("UNUSED_PARAMETER") continuation: Any? = null) :
    suspend () -> Unit {
    override suspend fun invoke() {
        ApiUtils.create<ApiService>().clearTask(ParamUtils.buildParam(mapOf("taskId" to taskId)))
    }
}
