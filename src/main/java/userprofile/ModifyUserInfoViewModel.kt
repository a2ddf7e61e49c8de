/*
 * Submits edited profile fields and uploads a new avatar image. submitUserInfo sends any subset of
 * fields through the lazily built UserRepository and stores the updated profile in userInfoLive.
 * uploadHeaderImg first uploads the local image to object storage, and on success it calls
 * submitUserInfo with the returned access URL as the avatar. Upload failures are reported through
 * BaseViewModel's errorLiveData.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.live.lib.base.model.UserBasicInfoBean
import com.simple.player.http.ApiException
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel
import storage.OssManager
import repository.UserRepository

class ModifyUserInfoViewModel : BaseViewModel() {
    /**
     * Created on first use and tied to viewModelScope, so its requests stop with this ViewModel.
     */
    val repo by lazy { UserRepository(viewModelScope, requestLauncher) }

    // 创建后不保留引用的实例
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val userInfoLive = MutableLiveData<UserBasicInfoBean>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Every field defaults to null, so callers name only the fields they change. The repository
     * receives the fields in this fixed order, followed by a final null argument.
     */
    fun submitUserInfo(
            nickname: String? = null,
            signature: String? = null,
            age: String? = null,
            constellation: String? = null,
            tags: String? = null,
            profession: List<Any>? = null,
            education: String? = null,
            hobby: String? = null,
            height: String? = null,
            weight: String? = null,
            income: String? = null,
            dateTag: String? = null,
            avatar: String? = null,
            cover: String? = null,
            avatars: List<Any>? = null
    ) {
        repo.request({ repo.updateUserInfo(nickname, signature, age, constellation, tags, profession, education, hobby, height, weight, income, dateTag, avatar, cover, avatars, null) }, { userInfoLive.value = it })
    }

    fun uploadHeaderImg(headImg: String?) {
        viewModelScope.launch {
            // The IO context only covers starting the upload; the outcome arrives later through
            // the listener, not as this block's result.
            withContext(Dispatchers.IO) {
                // The object key is the "avatar/" prefix followed by the file name of the local image
                // path.
                val ossPath = "avatar/" + FileUtils.getFileName(headImg)
                OssManager.Holder.instance.servicer.upload("", ossPath, headImg, null).setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                        // The uploaded picture becomes the profile's avatar; the answer shows it.
                        ThreadUtils.runOnUiThread { submitUserInfo(avatar = result?.accessUrl) }
                    }

                    override fun onFail(request: CosXmlRequest?, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                        // postValue can be called from any thread, whereas onSuccess switches to
                        // the UI thread before its request writes userInfoLive.
                        errorLiveData.postValue(ApiException("头像上传失败", -1))
                    }
                })
            }
        }
    }
}
