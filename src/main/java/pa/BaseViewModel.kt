package pa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.RequestLauncher
import com.simple.player.http.ApiException

/** The base of the view models: their requests' failures arrive in [errorLiveData]. */
open class BaseViewModel : ViewModel() {
    val errorLiveData = MutableLiveData<ApiException>()
    val requestLauncher = RequestLauncher(errorLiveData)
}
