/*
 * Invoking this suspend function object posts one analytics event built from the bean's fields.
 * Nothing is returned, so the response is dropped.
 */
package app.event

import com.live.lib.base.core.ApiUtils
import com.live.lib.base.http.ApiService
import com.live.lib.base.http.ParamUtils
import com.simple.player.bean.EventBean

/** Sends an analytics event to the backend. The last argument (a continuation) is ignored. */
class EventSendAction(private val bean: EventBean, @Suppress("UNUSED_PARAMETER") continuation: Any? = null) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // The four values are read from the bean when invoke runs, not when the action is built.
        ApiUtils.create<ApiService>().sendEvent(
            ParamUtils.buildParam(
                mapOf(
                    "event" to bean.event,
                    "businessType" to bean.businessType,
                    "yieldId" to bean.yieldId,
                    "toponYieldId" to bean.toponYieldId
                )
            )
        )
    }
}
