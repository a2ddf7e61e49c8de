/*
 * One observer class handles three profile-editor results, chosen by type. An upload credential
 * starts uploading the avatar to object storage, and a successful upload saves the URL and
 * nickname. The save reloads the user, and the reloaded user closes the page.
 */
package callbacks

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.bean.MediaCredentialBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.component.activity.PlayerModifyInfoActivity
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import storage.OssManager
import session.UserSession

/**
 * The profile editor's results: 0 the reloaded user (kept, the page closes), 1 the save (the user
 * is reloaded), 2 an upload credential (the chosen avatar is uploaded, then saved with the name).
 */
class ModifyInfoObserver<T>(private val activity: PlayerModifyInfoActivity, private val type: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (type) {
            0 -> {
                UserSession.userInfo = value as UserInfoBean
                activity.finish()
            }
            1 -> {
                activity.hideLoading()
                // Only a true result counts; false or any non-Boolean value just ends the loading
                // state.
                if (value == true) {
                    ToastUtils.showShort("修改成功")
                    activity.videoViewModel.loadUserInfo(null)
                }
            }
            2 -> upload(value as MediaCredentialBean)
        }
    }

    private fun upload(credential: MediaCredentialBean) {
        // The nickname is read when the upload starts, so edits made during the upload are not
        // saved.
        val nickname = activity.binding.nameEdit.text.toString()
        // The object key sits under the user's id: uid 42 and avatarPath /x/a.jpg give
        // avatar/42/a.jpg.
        val path = "avatar/${credential.uid}/" + FileUtils.getFileName(activity.avatarPath)
        OssManager.Holder.instance.servicer.upload(credential.bucket, path, activity.avatarPath, null)
            .setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    // Moved to the UI thread before the view model is called.
                    ThreadUtils.runOnUiThread { activity.videoViewModel.modifyUserInfo(result!!.accessUrl, nickname) }
                }

                // A failed upload ends the loading state and stops there; nothing is saved.
                override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                    ThreadUtils.runOnUiThread {
                        activity.hideLoading()
                        ToastUtils.showShort("头像上传失败")
                    }
                }
            })
    }
}
