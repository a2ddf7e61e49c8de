/*
 * Navigates through ARouter to /gallery/community on every change and ignores the emitted value.
 */
package com.simple.gallery.component.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter

internal class CommunityNavObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        val router = ARouter.getInstance()
        router.build("/gallery/community").navigation()
    }
}
