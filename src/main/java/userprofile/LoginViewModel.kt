/*
 * Holds LiveData for the login screens. The repository is built on first access from
 * viewModelScope and the inherited requestLauncher, which ties its requests to this model's life.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.model.LoginTokenBean
import viewmodel.BaseViewModel
import repository.UserRepository

/** The live-side logins: the login answer, the SMS code sent, the SDK login's result. */
class LoginViewModel : BaseViewModel() {
    val repository by lazy { UserRepository(viewModelScope, requestLauncher) }
    val loginTokenLiveData = MutableLiveData<LoginTokenBean>()
    val mVerifyCodeDataEvent = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()
}
