/*
 * Gives the search page a VideoRepository built lazily on the view model's scope, and a LiveData
 * that callers fill with the hot tags.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.simple.player.bean.SearchTagBean
import repository.VideoRepository

/** The search page's view model: the hot search tags. */
class PlayerViewModel : BaseViewModel() {
    val repository: VideoRepository by lazy { VideoRepository(viewModelScope, requestLauncher) }
    val searchTagLiveData = MutableLiveData<List<SearchTagBean>>()
}
