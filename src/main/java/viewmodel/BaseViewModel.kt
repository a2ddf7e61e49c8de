/*
 * Subclasses get a RequestLauncher built on errorLiveData. The five getters return that same
 * object, so an observer of any name sees every posted error.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.RequestLauncher
import com.simple.player.http.ApiException

/** The base of the view models: their requests' failures arrive in [errorLiveData]. */
open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<ApiException>()
    /**
     * Must stay below errorLiveData, which it receives when it is constructed.
     */
    val requestLauncher = RequestLauncher(errorLiveData)

    /** [errorLiveData] under the names the screens read it by. */
    val error get() = errorLiveData
    val errorData get() = errorLiveData
    val apiError get() = errorLiveData
    val errorEvent get() = errorLiveData
    val mErrorEvent get() = errorLiveData
}
