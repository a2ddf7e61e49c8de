/*
 * Observer that dismisses the fragment's loading indicator on any emitted value and ignores the
 * value itself.
 */
package app.home

import androidx.lifecycle.Observer

class ErrorObserver<T>(private val fragment: VideoTagFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.apply {
            dismissLoading()
        }
    }

}
