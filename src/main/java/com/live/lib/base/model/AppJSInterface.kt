/*
 * Lets script in a hosted web page show a short native toast.
 */
package com.live.lib.base.model

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.ToastUtils

/**
 * @description 安卓原生与html 页面嵌套交互
 */
class AppJSInterface(val mContext: Context) {

    @JavascriptInterface
    fun toastMessage(msg: String) {
        // Empty text is ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg)
    }
}
