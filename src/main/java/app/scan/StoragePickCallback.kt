/*
 * Once permission is granted, opens the single-picture picker with cropping. The chosen path is
 * stored on the activity, which later uploads it, and the avatar view reloads. A denial only shows
 * a toast.
 */
package app.scan

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.simple.player.component.activity.PlayerModifyInfoActivity

/** With storage granted, picks a square picture as [activity]'s new avatar and shows it. */
class StoragePickCallback(private val activity: PlayerModifyInfoActivity) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        QrScanLauncher.selectPicture(activity, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                // An empty result or a missing path returns early and keeps the previous
                // avatarPath.
                activity.avatarPath = result.firstOrNull()?.pickedPath ?: return
                activity.loadAvatar()
            }

            override fun onCancel() {}
        }, true)
    }

    override fun onDenied() {
        ToastUtils.showShort("请开启【读写权限】，避免影响功能正常使用！")
    }
}
