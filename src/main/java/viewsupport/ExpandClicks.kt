/*
 * Each class holds the ExpandView and reads its listener at the moment of the event, so a listener
 * set later still hears taps. With no listener, every tap does nothing except the often-text
 * toggle, which acts on the view itself.
 */
package viewsupport

import android.text.Editable
import android.view.View
import com.live.lib.liveplus.R
import com.live.lib.liveplus.view.ExpandView
import watcher.TextChangeWatcher

/**
 * The conversation bar's media buttons: voice, camera, picture, a voice (1) or video (2) call,
 * and the often-used texts, whose row it shows or hides. The gift button has no callback.
 */
class ExpandMediaClick(private val expandView: ExpandView) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = expandView.listener
        // Ids not listed here fall through with no effect.
        when (view.id) {
            R.id.iv_voice -> listener?.onVoiceClick()
            R.id.tiv_img -> listener?.onCameraClick()
            R.id.iv_picture -> listener?.onPictureClick()
            R.id.tiv_call_voice -> listener?.onCallTypeSelected(1)
            R.id.tiv_call_video -> listener?.onCallTypeSelected(2)
            R.id.tiv_often_txt -> expandView.toggleOftenText()
        }
    }
}

/** The conversation bar's send button. */
class ExpandSendClick(private val expandView: ExpandView) : (View) -> Unit {
    override fun invoke(view: View) {
        expandView.listener?.onSendClick()
    }
}

/** The conversation bar's text: sending is enabled only with some text, and the listener hears each change. */
class ExpandTextWatcher(private val expandView: ExpandView) : TextChangeWatcher() {
    /**
     * Left empty because TextChangeWatcher leaves onTextChanged abstract.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val content = s?.toString().orEmpty()
        // Blank text, such as only spaces, disables sending, while the listener below still
        // receives it unchanged.
        expandView.setSendTextViewStatus(content.isNotBlank())
        expandView.listener?.onTextInputChanged(content)
    }
}
