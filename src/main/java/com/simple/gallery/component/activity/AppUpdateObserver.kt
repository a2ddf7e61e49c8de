/*
 * Shows the update dialog when app configs flag an update whose version code is above the
 * installed one. It does so only when the top activity is GalleryMainActivity, using that
 * activity's fragment manager.
 */
package com.simple.gallery.component.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.live.lib.base.model.AppConfigs
import update.UpdateDialog

internal class AppUpdateObserver<T> : Observer<T> {
    override fun onChanged(configs: T) {
        // Unchecked cast: this observer may only be registered on LiveData carrying AppConfigs, or
        // this line throws ClassCastException.
        val appConfigs = configs as AppConfigs
        appConfigs.let {
            if (it.isUpdate) {
                it.updateData?.let { data ->
                    data.versionCode?.let { versionCode ->
                        if (AppUtils.getAppVersionCode() < versionCode.toLong()) {
                            ActivityUtils.getTopActivity()?.let { act ->
                                (act as? FragmentActivity)?.let { fa ->
                                    if (fa is GalleryMainActivity) {
                                        UpdateDialog(it.updateData).showDialog(fa.supportFragmentManager)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
