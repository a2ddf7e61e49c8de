/*
 * Opens PictureSelector's gallery for selecting a single image, with an optional 1:1 crop, and
 * returns the result to the listener. pickedPath prefers the crop output, then the real path, then
 * the plain path.
 */
package app.scan

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import coil.load
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** Picks one picture from the album (square-cropped when [crop]) and hands it to the listener. */
object QrScanLauncher {
    /**
     * One shared engine sends every load through Coil's ImageView.load; the long-image view and
     * the completion callback are not used.
     */
    private val engine = object : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) { imageView.load(url) }
        override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) { imageView.load(url) }
        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) { imageView.load(url) }
        override fun loadGridImage(context: Context, url: String, imageView: ImageView) { imageView.load(url) }
    }

    /**
     * Static, so Java callers can call it directly.
     */
    @JvmStatic
    fun selectPicture(activity: Activity, listener: OnResultCallbackListener<LocalMedia>, crop: Boolean) {
        // withAspectRatio shapes only the crop, so with crop false the picture comes back as
        // picked.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(engine)
            .selectionMode(PictureConfig.SINGLE).isEnableCrop(crop).withAspectRatio(1, 1).forResult(listener)
    }
}

/** The picked file's path: the cropped one when there is one. */
val LocalMedia.pickedPath: String get() = if (isCut) cutPath else realPath ?: path
