/*
 * Login selection screen reached through the route /login/one_key_login, from which the user goes
 * on to SMS login or uid login. initView hides the title bar, toasts any message passed in the
 * route extras, requests storage permission and plays an animation loaded from assets.
 * initObserver adds two LoginObserver instances, registered with observeForever on
 * LoginViewModel's error and token data, to the observers the base class sets up. onDestroy
 * removes both of them and cancels the animation before the base class removes its own observer.
 */
package com.live.lib.login.activity

import ui.ViewUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.LoginTokenBean
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityLoginSelectBinding
import delegate.ViewBindingDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import userprofile.LoginViewModel
import util.LoginObserver
import ext.onClick

/**
 * 选择登录类别：一键登录 | sdk登录 | 短信登录
 */
@Route(path = "/login/one_key_login")
internal class LoginSelectActivity : AbsGenderLoginActivity() {

    private val binding by ViewBindingDelegate(ActivityLoginSelectBinding::class.java, this)


    @Autowired(name = "message")
    @JvmField
    var message = ""

    @Autowired(name = "checkOneKeyLogin")
    @JvmField
    var checkOneKeyLogin = true
    private var loginViewModel: LoginViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login_select
    }

    override fun initView(savedInstanceState: Bundle?) {
        showTitleBar(false)
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLong(message)
        }
        binding.infoText.text = AppUtils.getAppName()
        PermissionUtils.permission("STORAGE").request()
        // Image assets are looked up under the "images" folder, so it is set before setAnimation
        // loads the JSON. The progress is reset to 0 so playback starts from the first frame.
        binding.animationView.imageAssetsFolder = "images"
        binding.animationView.progress = 0f
        binding.animationView.setAnimation("one_key_login.json")
        binding.animationView.playAnimation()
    }

    override fun initViewModel() {
        super.initViewModel()
        loginViewModel = getViewModel(LoginViewModel::class.java)
    }


    /**
     * Both observers are kept in fields so that onDestroy can remove the same instances that were
     * passed to observeForever.
     */
    private lateinit var errorLiveDataObserver: Observer<ApiException>
    private lateinit var liveDatLoginObserver: Observer<LoginTokenBean>
    override fun initObserver() {
        super.initObserver()
        errorLiveDataObserver = LoginObserver(this, 0)
        // observeForever delivers whatever the lifecycle state is. Only the removal in onDestroy
        // stops it.
        loginViewModel?.errorLiveData?.observeForever(errorLiveDataObserver)

        liveDatLoginObserver = LoginObserver(this, 1)
        loginViewModel?.loginTokenLiveData?.observeForever(liveDatLoginObserver)
    }

    override fun initListener() {
        // The onClick helper routes both text views to one lambda, which tells them apart by
        // identity.
        onClick(binding.tvSmsLogin, binding.tvSdkLogin, listener = { v: View ->
            if (v == binding.tvSmsLogin) {
                ARouter.getInstance()
                        .build("/login/sms_login")
                        .navigation()
                // The SMS route closes this screen, but the uid route leaves it on the stack. Back
                // from uid login brings it back with CLEAR_TOP.
                finish()
            } else if (v == binding.tvSdkLogin) {
                ARouter.getInstance()
                        .build("/login/uid_login")
                        .navigation()
            }
        })
        // The click only triggers after 3 clicks, each within 1000 ms of the one before. It then
        // only marks the uid link as selected.
        binding.oneKeyButton.setOnClickListener(object : ClickUtils.OnMultiClickListener(3, 1000) {
            override fun onBeforeTriggerClick(view: View, count: Int) { //连续点击时
            }

            override fun onTriggerClick(view: View) { //完成点击时
                binding.tvSdkLogin.isSelected = true
            }
        })
    }

    override fun onDestroy() {
        loginViewModel?.loginTokenLiveData?.removeObserver(liveDatLoginObserver)
        loginViewModel?.errorLiveData?.removeObserver(errorLiveDataObserver)
        binding.animationView.cancelAnimation()
        super.onDestroy()
    }
}
