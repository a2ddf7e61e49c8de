package request

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost

/** Posts an operation's answer into [liveData]. */
class PostResult(liveData: MutableLiveData<String>, c: Any? = null) : LiveDataPost<String>(liveData)
