/*
 * Holds a GameRepository built lazily on the view model's scope, and one LiveData for each game
 * result. It sends no requests itself: callers run the repository calls and set these values.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.GameApk
import com.live.lib.base.model.GameDetail

/** A game's detail and bought APK, and the pages of the games the user bought. */
class GameViewModel : BaseViewModel() {
    val repository by lazy { GameRepository(viewModelScope, requestLauncher) }
    val detailLiveData = MutableLiveData<GameDetail>()
    val apkLiveData = MutableLiveData<GameApk>()
    val historyLiveData = MutableLiveData<BasePagingBean<GameDetail>>()
    val indexLiveData = MutableLiveData<com.live.lib.base.model.GameIndexBean>()
    val cateLiveData = MutableLiveData<List<Any>>()
}
