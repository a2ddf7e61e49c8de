package app.dialog

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.home.VipWelfareFragment
import app.scan.SaveViewPicture
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import coroutine.tryCatch

/**
 * Callbacks of several hosts in one class, [host] picked by the constructor: the video share
 * card's storage permission (the card is saved to the album once granted) and the welfare list's
 * end (the next page of tasks).
 */
class WelfareLoadListener private constructor(private val host: Any) :
    ActivityResultCallback<Map<String, Boolean>>, OnLoadMoreListener {
    constructor(dialog: VideoShareDialog) : this(dialog as Any)
    constructor(fragment: VipWelfareFragment) : this(fragment as Any)

    override fun onActivityResult(result: Map<String, Boolean>) {
        val dialog = host as VideoShareDialog
        if (result.values.all { it }) {
            dialog.lifecycleScope.tryCatch(SaveViewPicture(dialog.binding.root), SaveViewPicture.saved, SaveViewPicture.failed)
        } else {
            ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！")
        }
    }

    override fun onLoadMore() {
        (host as VipWelfareFragment).loadTasks(false)
    }
}
