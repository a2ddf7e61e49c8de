package com.simple.gallery.component.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.b0_2
import com.blankj.utilcode.util.e_2
import com.live.lib.base.model.AppConfigs
import update.UpdateDialog

/**
 * Shows the update dialog only when every check passes. Any null along the chain skips it without
 * notice.
 */
internal class AppUpdateObserver<T> : Observer<T> {
    override fun onChanged(configs: T) {
        // This is an unchecked cast and throws if the observed value is not AppConfigs.
        val appConfigs = configs as AppConfigs
        appConfigs.let {
            if (it.isUpdate) {
                it.updateData?.let { data ->
                    data.versionCode?.let { versionCode ->
                        if (e_2.b() < versionCode.toLong()) {
                            a_2.a()?.let { act ->
                                (act as? FragmentActivity)?.let { fa ->
                                    if (b0_2.a(fa.javaClass.simpleName, "GalleryMainActivity")) {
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
