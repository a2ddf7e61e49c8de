/*
 * Reacts to package-install broadcasts by handing actions to tryCatch on the lifecycleScope of the
 * top activity, when that activity is a FragmentActivity. If the installed package is this app, an
 * install event is sent. Separately, for any installed package, a pending taskId is passed to
 * ClearTaskAction and then reset.
 */
package com.simple.player.component.broadcast

import coroutine.CoroutineUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.simple.player.bean.EventBean
import app.event.ClearTaskAction
import app.event.EventSendAction
import coroutine.tryCatch

class AppSateBroadcast : BroadcastReceiver() {
    companion object {
        /**
         * Shared across receiver instances; an empty value means nothing is pending.
         */
        var taskId: String = ""
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_PACKAGE_ADDED == intent.action) {
            val packageName = intent.data?.schemeSpecificPart
            if (context.packageName == packageName) {
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.lifecycleScope?.let {
                    it.tryCatch(EventSendAction(EventBean("install", "2", "", ""), null))
                }
            }
            if (taskId.isNotEmpty()) {
                val currentTaskId = taskId
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.lifecycleScope?.let {
                    it.tryCatch(
                        ClearTaskAction(
                            currentTaskId,
                            null
                        )
                    )
                }
                // Reset even when no FragmentActivity is on top and the action was skipped, so
                // each id is used at most once.
                taskId = ""
            }
        }
    }
}
