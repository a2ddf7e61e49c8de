/*
 * Reads the first picked file into a bitmap, decodes it with ZXing through CodeUtils, and passes
 * the text to the scan screen as if the camera had read it.
 */
package callback

import android.graphics.BitmapFactory
import app.scan.pickedPath
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.simple.player.component.activity.QrScanActivity
import java.io.File

/** Decodes the QR code of the picked picture and hands its text to [activity] as a scan result. */
class QrScanCallback(private val activity: QrScanActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>) {
        // An empty pick returns early; use closes the stream after decoding.
        val picture = File(result.firstOrNull()?.pickedPath ?: return).inputStream().use(BitmapFactory::decodeStream)
        val text = CodeUtils.parseQRCode(picture)
        activity.onScanResultCallback(Result(text, null, null, BarcodeFormat.QR_CODE))
    }

    override fun onCancel() {}
}
