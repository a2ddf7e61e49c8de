/*
 * A view model that holds one mutable LiveData list of live index rooms.
 */
package liveindex

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.model.LiveIndexBean
import viewmodel.BaseViewModel

/** The rooms of the live list being swiped through, shared with the room pages. */
class LiveIndexViewModel : BaseViewModel() {
    val indexLiveData = MutableLiveData<MutableList<LiveIndexBean>>()
}
