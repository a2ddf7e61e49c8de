/*
 * A nested MutableLiveData that holds any value, null included.
 */
package app.route

import androidx.lifecycle.MutableLiveData

/** Observable states that take on what they observe (see [LiveDispatcher] kinds 0 and 1). */
object LiveStates {
    class MutableLiveState : MutableLiveData<Any?>()
}
