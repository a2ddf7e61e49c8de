/*
 * Wraps the blocking Alipay payV2 call in a suspend function and returns its resultStatus and
 * memo, using empty strings for any missing key.
 */
package com.live.lib.base.core

import android.app.Activity
import com.live.lib.base.model.PayAliResult
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.resume
import com.alipay.sdk.app.PayTask

object PayCore {
    suspend fun aliPay(context: Activity, payInfo: String, tid: String) = suspendCoroutine<PayAliResult> {
        // suspendCoroutine does not switch threads, so this blocking call runs on the caller's
        // dispatcher.
        val answer = PayTask(context).payV2(payInfo, true)
        it.resume(PayAliResult(answer["resultStatus"].orEmpty(), answer["memo"].orEmpty()))
    }
}
