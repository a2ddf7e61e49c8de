/*
 * Opens the VIP page through ArouterNavigator on every change and ignores the value.
 */
package com.simple.gallery.component.activity

import androidx.lifecycle.Observer
import app.route.ArouterNavigator

internal class VipPageObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        ArouterNavigator.openVip()
    }
}
