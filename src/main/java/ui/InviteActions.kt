/*
 * Pieces of the invite page. The copy action holds no activity and reads the code from the clicked
 * view's window instead. The three QR types fit one request: SavePicAction yields a Bitmap or
 * null, InviteSaveCoroutine takes that Bitmap, and SaveCompletion takes a Throwable and only logs
 * it.
 */
package ui

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.zxing.util.CodeUtils
import com.simple.player.R
import com.simple.player.bean.InviteInfoBean
import com.simple.player.component.activity.InviteActivity
import com.simple.player.utils.H5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The invite page's title action: copies the invite code shown on the page. */
object CopyInviteCodeAction : View.OnClickListener {
    override fun onClick(v: View) {
        // If the root has no tv_code view, the click copies nothing and shows no toast.
        val code = v.rootView.findViewById<TextView>(R.id.tv_code)?.text ?: return
        ClipboardUtils.copyText(code)
        ToastUtils.showShort("已复制")
    }
}

/** Draws the QR code of [info]'s invite link, off the main thread. The last argument (a continuation) is ignored. */
class SavePicAction(private val info: InviteInfoBean, c: Any?) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? = withContext(Dispatchers.IO) {
        // The link is the prefix and the code joined with no separator; the side is 120 dp
        // converted to pixels.
        CodeUtils.createQRCode("${H5.inviteUrlPrefix}${info.inviteCode}", SizeUtils.dp2px(120f))
    }
}

/** Shows the drawn QR code on the invite page, whose picture is what gets saved. */
class InviteSaveCoroutine(private val activity: InviteActivity, c: Any?) : suspend (Bitmap?) -> Unit {
    override suspend fun invoke(bitmap: Bitmap?) {
        // A null bitmap clears the image.
        activity.binding.ivQr.setImageBitmap(bitmap)
    }
}

/** A QR code that could not be drawn is logged. */
class SaveCompletion(c: Any?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        LogUtils.e(e)
    }
}
