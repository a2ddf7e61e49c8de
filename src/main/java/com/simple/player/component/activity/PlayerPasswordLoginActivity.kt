/*
 * Drives a phone-number screen that switches between password login (mode 0), registration (mode
 * 2) and password reset (mode 3), with mode 1 only checking a code and showing the loading state.
 * Clicks build repository requests, and each result class is handed one of MainViewModel's
 * LiveData fields. observeViewModel reacts to each field to run the next step: a sent code starts
 * the countdown, a passed code check triggers register or reset, and returned tokens are stored in
 * LoginState and UserSession before user info is loaded. showVerification and showPasswordMode
 * change mode together with the visible widgets, and onBackPressed uses mode to choose between
 * leaving the screen and returning to password login.
 */
package com.simple.player.component.activity

import session.LoginState
import ext.CoroutineUtils
import ext.ViewUtils
import task.CacheWarmupTask
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.PasswordLoginBinding
import app.click.DispatchingClickListener
import app.route.ArouterNavigator
import app.route.LiveDispatcher
import app.viewmodel.MainViewModel
import watcher.TextChangeWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.countrypicker.Country
import com.live.lib.countrypicker.PickActivity
import com.live.lib.liveplus.R
import com.simple.player.R as PlayerR
import com.simple.player.bean.EventBean
import com.simple.player.bean.TokenBean
import com.simple.player.bean.UserInfoBean
import com.simple.player.http.ApiException
import com.simple.player.utils.PasswordEncrypter
import delegate.ViewBindingDelegate
import com.blankj.utilcode.util.ColorUtils
import login.CodeCountDownTimer
import login.ExitObserver
import repository.ExitLoginCall
import repository.ExitLoginResult
import repository.ForgetPasswordCall
import repository.ForgetPasswordResult
import repository.PasswordLoginCall
import repository.PasswordLoginResult
import repository.PhoneLoginCall
import repository.PhoneLoginResult
import repository.RegisterCall
import repository.RegisterResult
import repository.SendCodeCall
import repository.SendCodeResult
import repository.VerifyCodeCall
import repository.VerifyCodeResult
import app.event.EventSendAction
import session.UserSession
import ext.onClick
import androidx.core.view.isVisible
import coroutine.tryCatch

/**
 * 密码登录页
 */
@Route(path = "/player/password_login")
class PlayerPasswordLoginActivity : MChatActivity() {
    private lateinit var videoVM: MainViewModel
    /**
     * Set only from the picker result in onActivityResult; login and code sending stop with a
     * toast while it is null.
     */
    private var country: Country? = null

    /**
     * Filled from the route's "exit" parameter by ARouter injection; when true, observeViewModel
     * finishes every other activity and sends a logout request.
     */
    @JvmField
    @Autowired(name = "exit")
    var exit: Boolean = false

    /**
     * Screen state: 0 password login, 1 code-only branch, 2 registration, 3 password reset. The
     * click handler, the code type and onBackPressed all switch on it, so it must change together
     * with the visible views through showVerification or showPasswordMode.
     */
    @JvmField
    var mode = 0
    private val binding: PasswordLoginBinding by ViewBindingDelegate(PasswordLoginBinding::class.java, this)
    /**
     * Created on the first successful code send and reused on later sends; cancelled and cleared
     * in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept as fields because they are registered with observeForever, and the same instances must
     * be removed in onDestroy.
     */
    private lateinit var liveDataExitObserver: Observer<Boolean>
    private lateinit var liveDataGetUserInfoObserver: Observer<UserInfoBean>

    override fun getLayoutId(): Int = PlayerR.layout.activity_player_password_login

    override fun initView(savedInstanceState: Bundle?) {
        // Runs CacheWarmupTask on the IO pool, off the main thread.
        ThreadUtils.getIoPool().execute(CacheWarmupTask(this))
        initTitleBar(binding)?.setBackClickListener(DispatchingClickListener(this))
        // 注册入口文案：前半段深色，后半段高亮
        val spanUtils = SpanUtils.with(binding.tvRegister)
        spanUtils.append("还没有账号? ")
        spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_ff232323))
        spanUtils.append("立即注册")
        spanUtils.setForegroundColor(ColorUtils.getColor(R.color.color_fffe2442))
        // Nothing reaches tvRegister until create() applies the built text.
        spanUtils.create()
    }

    override fun initViewModel() {
        // The !! makes a null from getViewModel fail here, before observeViewModel dereferences
        // videoVM.
        videoVM = getViewModel(MainViewModel::class.java)!!
    }

    override fun observeViewModel() {
        // Every failed request reports here, so the loading state is hidden along with the error
        // toast.
        videoVM.errorEvent.observe(this) { apiEx: ApiException ->
            hideLoading()
            ToastUtils.showShort(apiEx.errorMessage)
        }
        // Result of a successful SendCodeCall. The button shows 60s and stays disabled while the
        // timer runs; the posted value itself is not used.
        videoVM.text.observe(this) { code: String? ->
            hideLoading()
            ToastUtils.showShort("获取验证码成功")
            binding.tvVerification.text = "60s"
            binding.tvVerification.isEnabled = false
            if (countDownTimer == null) {
                countDownTimer = CodeCountDownTimer(this, 60000L)
            }
            countDownTimer?.start()
        }
        // This is fed only by RegisterResult in the registration flow, so the "reg" event is
        // sent here and not on password login.
        videoVM.token.observe(this) { tokenBean: TokenBean ->
            val coroutineScope = this.lifecycleScope
            val schemeParam = "reg"
            val businessType = "1"
            val yieldId = "android_public"
            val toponYieldId = "android_public"
            // Fires the registration event in the activity's lifecycleScope through tryCatch
            // before the tokens are stored.
            coroutineScope.tryCatch(
                EventSendAction(
                    EventBean(
                        schemeParam,
                        businessType,
                        yieldId,
                        toponYieldId
                    ),
                    null
                ),
            )
            // 注册成功：保存登录态
            val complexToken = tokenBean.complexToken
            // Assigned even when null, so a missing token clears the earlier value. The access and
            // refresh tokens are only replaced when a token came back, and UserSession::save then
            // runs on the IO pool.
            LoginState.complexToken = complexToken
            if (complexToken != null) {
                UserSession.token = complexToken.accessToken
                LoginState.refreshToken = complexToken.refreshToken
                ThreadUtils.getIoPool().execute(UserSession::save)
            }
            // User info is requested whether or not a token arrived; the result lands in
            // videoVM.userInfo for the LiveDispatcher observer.
            videoVM.loadUserInfo(null)
        }
        videoVM.refreshToken.observe(this) { tokenBean: TokenBean ->
            // 登录成功
            val complexToken = tokenBean.complexToken
            // Same storage as the registration path, but fed by PasswordLoginResult after a mode 0
            // login.
            LoginState.complexToken = complexToken
            if (complexToken != null) {
                UserSession.token = complexToken.accessToken
                LoginState.refreshToken = complexToken.refreshToken
                ThreadUtils.getIoPool().execute(UserSession::save)
            }
            videoVM.loadUserInfo(null)
        }
        // Reached after the reset step in the count observer; it returns the screen to mode 0 so
        // the user logs in with the new password.
        videoVM.message.observe(this) { message: String? ->
            ToastUtils.showShort("重置密码成功，请重新登录！")
            showPasswordMode()
        }
        videoVM.integerValue.observe(
            this
        ) { value: Int ->
            if (value == 0) { //校验成功  注册
                val phone = binding.etInputNumber.text.toString().replace(" ", "")
                val pwd = binding.etPw.text.toString()
                val psw = PasswordEncrypter.encrypt(pwd)
                val code = binding.etVerification.text.toString()
                val repo = videoVM.repository
                repo.request(
                    RegisterCall(
                        phone,
                        "1",
                        psw,
                        code,
                        repo,
                        null
                    ),
                    RegisterResult(videoVM.token, null),
                )
            }
        }
        videoVM.count.observe(this) { value: Int ->
            if (value == 0) { //校验成功  修改密码
                val phone = binding.etInputNumber.text.toString().replace(" ", "")
                val pwd = binding.etPw.text.toString()
                val psw = PasswordEncrypter.encrypt(pwd)
                val code = binding.etVerification.text.toString()
                val repo = videoVM.repository
                repo.request(
                    PhoneLoginCall(
                        phone,
                        "1",
                        psw,
                        code,
                        repo,
                        null
                    ),
                    PhoneLoginResult(videoVM.message, null),
                )
            }
        }
        // 退出登录结果观察者
        liveDataExitObserver = ExitObserver
        // observeForever is not bound to the activity lifecycle, which is why onDestroy removes
        // both observers. That removal assumes this method assigned the two fields first.
        videoVM.flag.observeForever(liveDataExitObserver)
        liveDataGetUserInfoObserver = LiveDispatcher(this)
        videoVM.userInfo.observeForever(liveDataGetUserInfoObserver)
        binding.etInputNumber.addTextChangedListener(object : TextChangeWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is 0 on a deletion and 1 on a single typed character; pasting several
                // characters skips regrouping. Digits are grouped 3-4-rest, e.g. 1381 becomes 138
                // 1 and 13812345 becomes 138 1234 5. The setText calls fire this callback again
                // with count equal to the new length, at least 3 here, so the regrouping doesn't
                // repeat.
                if (count == 0 || count == 1) {
                    // 手机号按 3-4-4 分段显示
                    val userName = binding.etInputNumber.text.toString().replace(" ", "")
                    // Deleting the digit after the first space, as in 138 1 to "138 ", leaves a
                    // trailing space; this drops it back to 138.
                    if (userName.length <= 3 && s.toString().length == 4) {
                        binding.etInputNumber.setText(userName)
                    }
                    if (4 <= userName.length && userName.length < 8) {
                        val substring = userName.substring(0, 3)
                        val substring1 = userName.substring(3, userName.length)
                        val s1 = "$substring $substring1"
                        binding.etInputNumber.setText(s1)
                    }
                    if (userName.length > 7) {
                        val substring = userName.substring(0, 3)
                        val substring1 = userName.substring(3, 7)
                        val substring2 = userName.substring(7, userName.length)
                        val s1 = "$substring $substring1 $substring2"
                        binding.etInputNumber.setText(s1)
                    }
                    // Keeps the cursor at the end after any regrouping.
                    binding.etInputNumber.setSelection(binding.etInputNumber.text.toString().length)
                }
                binding.vNumberLine.alpha =
                    if (binding.etInputNumber.text.toString().isEmpty()) 0.2f else 1f
            }
        })
        binding.etVerification.addTextChangedListener(object : TextChangeWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.viewVerification.alpha =
                    if (binding.etVerification.text.toString().isEmpty()) 0.2f else 1f
            }
        })
        // 关闭其它所有页面，只保留密码登录界面
        if (exit) {
            for (activity in ActivityUtils.getActivityList()) {
                if (activity.javaClass != PlayerPasswordLoginActivity::class.java) {
                    activity.finish()
                    // Passing 0, 0 removes the closing animation of each finished screen.
                    activity.overridePendingTransition(0, 0)
                }
            }
            // 执行注销，调用接口退出当前账号
            val data = videoVM.flag
            val repo = videoVM.repository
            repo.request(
                ExitLoginCall(repo, null),
                ExitLoginResult(data, null),
            )
        }
    }

    @SuppressLint("MissingPermission")
    override fun bindClickListeners() {
        // One handler serves all six views and tells them apart by identity.
        val clicks = arrayOf<View>(
            binding.etZone,
            binding.tvLogin,
            binding.tvVerification,
            binding.tvRegister,
            binding.tvForgetPw,
            binding.tvQr,
        )
        ViewUtils.setClickListener(clicks) { v ->
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接~")
                return@setClickListener
            }
            if (v === binding.etZone) {
                // Request code 111 is matched in onActivityResult to read the picked country.
                startActivityForResult(
                    Intent(
                        applicationContext, PickActivity::class.java
                    ),
                    111,
                )
            } else if (v === binding.tvLogin) {
                hideKeyboard()
                if (country == null) {
                    ToastUtils.showShort("请输入手机区号哦~")
                    return@setClickListener
                }
                // Spaces added by the phone formatter are stripped before validation and sending.
                val phone = binding.etInputNumber.text.toString().replace(" ", "")
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码哦~")
                    return@setClickListener
                }
                val pwd = binding.etPw.text.toString()
                val code = binding.etVerification.text.toString()
                // Each branch checks its own required fields. Mode 0 logs in directly, while modes
                // 2 and 3 only verify the code here and continue in the integerValue and count
                // observers.
                when (mode) {
                    0 -> {
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.showShort("请输入密码哦~") //密码登录
                            return@setClickListener
                        }
                        showLoading()
                        //密码登录
                        val repo = videoVM.repository
                        repo.request(
                            PasswordLoginCall(
                                phone,
                                PasswordEncrypter.encrypt(pwd),
                                repo,
                                null
                            ),
                            PasswordLoginResult(videoVM.refreshToken, null),
                        )
                    }

                    // Checks the code and shows the loading state but sends no request.
                    1 -> {
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showShort("请输入验证码哦~")
                            return@setClickListener
                        }
                        showLoading()
                    }

                    2 -> {
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.showShort("请输入密码哦~") //注册
                            return@setClickListener
                        }
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showShort("请输入验证码哦~")
                            return@setClickListener
                        }
                        showLoading()
                        //注册——校验验证码
                        val repo = videoVM.repository
                        val integerValue = videoVM.integerValue
                        repo.request(
                            VerifyCodeCall(
                                phone,
                                code,
                                repo,
                                null
                            ),
                            VerifyCodeResult(integerValue, null),
                        )
                    }

                    3 -> {
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtils.showShort("请输入密码哦~") //修改密码
                            return@setClickListener
                        }
                        if (TextUtils.isEmpty(code)) {
                            ToastUtils.showShort("请输入验证码哦~")
                            return@setClickListener
                        }
                        showLoading()
                        // 修改密码——校验验证码
                        val repo = videoVM.repository
                        val count = videoVM.count
                        repo.request(
                            ForgetPasswordCall(
                                phone,
                                code,
                                repo,
                                null
                            ),
                            ForgetPasswordResult(count, null),
                        )
                    }
                }
            } else if (v === binding.tvVerification) { //获取校验码 点击事件
                hideKeyboard()
                if (country == null) {
                    ToastUtils.showShort("请输入手机区号哦~")
                    return@setClickListener
                }

                val phone = binding.etInputNumber.text.toString().replace(" ", "")
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号码哦~")
                    return@setClickListener
                }
                showLoading()
                val repo = videoVM.repository
                // The code type is RESET in mode 3 and REG otherwise; success goes to
                // videoVM.text, which starts the countdown.
                repo.request(
                    SendCodeCall(
                        phone,
                        "1",
                        if (mode == 3) "RESET" else "REG",
                        repo,
                        null
                    ),
                    SendCodeResult(videoVM.text, null),
                )
            } else if (v === binding.tvForgetPw) { //校验码页面
                // Switches this same screen to mode 3 rather than opening a new one; the register
                // link below does the same for mode 2.
                showVerification(this@PlayerPasswordLoginActivity, 3, "修改密码")
            } else if (v === binding.tvRegister) { //校验码页面
                showVerification(this@PlayerPasswordLoginActivity, 2, "注册")
            } else if (v === binding.tvQr) {
                // Opens the QR scan route, passing login_enter.
                ArouterNavigator.openQrScan("login_enter")
            }
        }
    }

    private fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    //密码登录界面
    private fun showPasswordMode() {
        // Undoes showVerification: hides the code row and brings back the forgot-password and
        // register links.
        mode = 0 //密码登录
        binding.tvTip.text = "密码登录"
        ViewUtils.setVisible(binding.cltVerification, false)
        ViewUtils.setVisible(binding.tvForgetPw, true)
        ViewUtils.setVisible(binding.tvRegister, true)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one whose JSON doesn't parse, leaves the previous country and zone
        // text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                val json = data?.getStringExtra("country")
                val country = Country.fromJson(json) ?: return
                this.country = country
                binding.etZone.text = "+${this.country?.code}"
            }
        }
    }

    /**
     * super is not called. Mode decides whether back closes the screen (0, 1) or only leaves
     * registration or reset (2, 3); any other mode ignores the press.
     */
    override fun onBackPressed() {
        hideKeyboard()
        when (mode) {
            0, 1 -> {
                finish()
            }

            2, 3 -> {
                showPasswordMode()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        val data = videoVM.flag
        data.removeObserver(liveDataExitObserver)
        val userInfoData = videoVM.userInfo
        userInfoData.removeObserver(liveDataGetUserInfoObserver)
        // Cancelling stops the timer's callbacks once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        Country.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Static helper that takes the activity; as a companion member it can reach the private
         * binding. It is called with mode 2 for registration and mode 3 for reset, and
         * showPasswordMode reverses its view changes.
         */
        fun showVerification(activity: PlayerPasswordLoginActivity, mode: Int, title: String) {
            activity.mode = mode //注册或修改密码
            activity.binding.tvTip.text = title
            ViewUtils.setVisible(activity.binding.cltVerification, true)
            ViewUtils.setVisible(activity.binding.tvForgetPw, false)
            ViewUtils.setVisible(activity.binding.tvRegister, false)
        }
    }
}
