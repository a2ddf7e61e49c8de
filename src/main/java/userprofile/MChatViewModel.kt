/*
 * Only two LiveData holders on top of the base's error plumbing; both hold null until something
 * posts to them.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.model.AuditState
import com.live.lib.base.model.UserBasicInfoBean
import viewmodel.BaseViewModel

/** The login screens' shared view model: the audit state to dispatch and the signed-in user's info. */
class MChatViewModel : BaseViewModel() {
    val dispatchData = MutableLiveData<AuditState>()
    val userBasicInfo = MutableLiveData<UserBasicInfoBean>()
}
