package app.dialog

import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.home.VipWelfareFragment
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * Callbacks of several hosts in one class, [target] picked by the constructor: the share card's
 * storage permission (the card is saved to the album once granted), the welfare list's end (the
 * next page of tasks) and a player's progress (the screen stays on while a video plays).
 */
class WelfareLoadListener private constructor(private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>>, OnLoadMoreListener, GSYVideoProgressListener {
    constructor(dialog: VideoShareDialog) : this(dialog as Any)
    constructor(fragment: VipWelfareFragment) : this(fragment as Any)
    constructor(player: View) : this(player as Any)

    override fun onActivityResult(result: Map<String, Boolean>) {
        val dialog = target as VideoShareDialog
        if (result.values.all { it }) saveCard(dialog.binding.root) else ToastUtils.showShort("需要存储权限才能保存图片")
    }

    override fun onLoadMore() {
        (target as VipWelfareFragment).loadTasks(false)
    }

    override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
        (target as View).keepScreenOn = duration <= 0 || currentPosition < duration
    }
}

/** Saves a picture of [card] to the album and tells whether it worked. */
fun saveCard(card: View) {
    val file = ImageUtils.save2Album(ImageUtils.view2Bitmap(card), Bitmap.CompressFormat.PNG)
    ToastUtils.showShort(if (file != null) "已保存到相册" else "保存失败")
}
