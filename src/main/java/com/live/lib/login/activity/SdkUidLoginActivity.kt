/*
 * Screen that logs in by a typed uid, reached through the route /login/uid_login. A tap on login
 * checks connectivity, strips spaces from the input and rejects an empty value. It then shows
 * loading and starts LiveInit.sdkLogin in LoginViewModel's scope, passing loginResult for the
 * outcome. The observers on loginResult and errorLiveData dismiss the loading; a result closes the
 * screen, and an error toasts its message. Back hides the keyboard and returns to the selection
 * screen instead of simply popping.
 */
package com.live.lib.login.activity

import ui.ViewUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.click.DispatchingClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.live.lib.base.core.LiveInit
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.AppConfigs
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivitySdkUidLoginBinding
import delegate.ViewBindingDelegate
import com.alibaba.android.arouter.launcher.ARouter
import session.UserSession
import userprofile.LoginViewModel
import ext.onClick

/**
 * 本页面为sdk登录页面
 */
@Route(path = "/login/uid_login")
internal class SdkUidLoginActivity : AbsGenderLoginActivity() {

    private val binding by ViewBindingDelegate(ActivitySdkUidLoginBinding::class.java, this)



    private var loginViewModel: LoginViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sdk_uid_login
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The back action is attached only when initTitleBar returns a non-null bar.
        this.initTitleBar(binding)?.let { it.setBackClickListener(DispatchingClickListener(this)) }

        KeyboardUtils.showSoftInput(binding.numberInput)
    }

    override fun initViewModel() {
        super.initViewModel()
        loginViewModel = getViewModel(LoginViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        loginViewModel?.errorLiveData?.observe(this, Observer { t ->
            val apiException = t as ApiException
            dismissLoading()
            ToastUtils.showShort(apiException.errorMessage)
        })

        // Any emitted value closes the screen, whether it is true, false or null, because the
        // observer never reads b.
        loginViewModel?.loginResult?.observe(this, Observer { b: Boolean? ->
            dismissLoading()
            val configs = GsonUtils.fromJson(GsonUtils.toJson(UserSession.configKey), AppConfigs::class.java)
            finish()
        })
    }

    @SuppressLint("MissingPermission")
    override fun initListener() {
        // The connectivity check runs before the view check, so while offline every click only
        // shows the toast.
        ViewUtils.setClickListeners(arrayOf<View>(binding.tvLogin), listener = { v: View ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5~")
                return@setClickListeners
            }
            if (v == binding.tvLogin) {
                hideKeyboard()
                // All spaces are removed, so "123 456" becomes "123456".
                val userKey = binding.numberInput.text.toString().replace(" ", "")
                if (TextUtils.isEmpty(userKey)) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165uid\u54e6~")
                    return@setClickListeners
                }
                // The loading shown here is dismissed only by the loginResult or errorLiveData
                // observer.
                showLoading()
                loginViewModel?.let {
                    LiveInit.sdkLogin(it.viewModelScope, it.loginResult, java.lang.Long.parseLong(userKey))
                }
            }
        })
    }

    /***
     * 一键登录跳转
     */
    private fun navigateToOneKeyLogin() {
        hideKeyboard()
        // With CLEAR_TOP, a selection screen already in the task is brought back instead of being
        // stacked again. The empty message keeps its initView from toasting.
        ARouter.getInstance().build("/login/one_key_login")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString("message", "") //清空消息
                .withBoolean("checkOneKeyLogin", false)
                .navigation()
        finish()
    }

    fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /***
     * 按返回键执行切换
     */
    override fun onBackPressed() {
        // super is never called. Back always reopens the selection screen and then finishes this
        // one.
        navigateToOneKeyLogin()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }
}
