package livedata

import androidx.lifecycle.MutableLiveData

/** Holds the latest value it is handed. */
class MutableStateHolder : MutableLiveData<Any?>()
