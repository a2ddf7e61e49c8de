/*
 * Send-button glue for SendMsgView: it reads the field, passes non-blank text to the view's
 * listener, then clears the field.
 */
package liveview

import android.view.View
import com.live.lib.liveplus.view.SendMsgView

/** Sends the typed message to the public screen; nothing is sent for blank text. The field is then cleared. */
class SendMsgClickListener(private val sendMsgView: SendMsgView) : (View) -> Unit {
    override fun invoke(view: View) {
        val text = sendMsgView.etView.text.toString()
        if (text.isBlank()) return
        sendMsgView.listener?.onSendMessage(text, true)
        // The field is cleared even when no listener is set.
        sendMsgView.etView.setText("")
    }
}
