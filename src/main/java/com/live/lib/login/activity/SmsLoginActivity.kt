/*
 * Runs a phone-number and SMS-code login screen. A country picker result sets the dialing code,
 * which must be chosen before a code request or a login request can be sent. Both requests go
 * through the view model's repository, and their results are posted to LiveData that observers in
 * observeViewModel handle. A code result starts a 60-second countdown on the resend button. A
 * login result copies the returned profile into UserSession, queues a refresh and closes the
 * screen. Text watchers group the typed number as 3-4-4 digits and dim each input's underline
 * while it is empty.
 */
package com.live.lib.login.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import watcher.TextChangeWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.view.LiveTitleBar
import com.live.lib.countrypicker.Country
import com.live.lib.countrypicker.PickActivity
import com.live.lib.liveplus.R
import app.viewbinding.ActivitySmsLoginBinding
import app.route.RefreshTask
import delegate.ViewBindingDelegate
import app.click.BackClickListener
import login.SmsCodeCountDownTimer
import session.UserSession
import task.CacheWarmupTask
import userprofile.LoginViewModel
import ext.onClick

@Route(path = "/login/sms_login")
class SmsLoginActivity : AbsGenderLoginActivity() {

    private val bindingDelegate: ViewBindingDelegate<ActivitySmsLoginBinding> =
        ViewBindingDelegate(ActivitySmsLoginBinding::class.java, this)

    val binding: ActivitySmsLoginBinding by bindingDelegate

    /**
     * Assigned in initViewModel. Every later use is null-safe, so a missing model silently skips
     * requests and observers.
     */
    private var loginViewModel: LoginViewModel? = null
    private val separator = " "
    /**
     * Created on the first successful code request and reused after that. It is cancelled and
     * cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until the picker returns RESULT_OK with a parseable country. Both buttons refuse
     * to send anything while it is null.
     */
    private var country: Country? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sms_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar: LiveTitleBar? = statusBarHelp(binding)
        titleBar?.setBackClickListener(BackClickListener(this))

        KeyboardUtils.showSoftInput(binding.numberInput)
        // Runs on the IO pool so that opening the screen does not wait on this work.
        ThreadUtils.getIoPool().execute(CacheWarmupTask(this))
    }

    override fun initViewModel() {
        super.initViewModel()
        loginViewModel = getViewModel(LoginViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Handles failures of either request and hides the loading indicator shown before it was
        // sent.
        loginViewModel?.errorLiveData?.observe(this, Observer {
            dismissLoading()
            ToastUtils.showShort(it.getErrorMessage())
        })
        loginViewModel?.mVerifyCodeDataEvent?.observe(this, Observer {
            dismissLoadingDialog()
            ToastUtils.showShort("获取验证码成功")
            // Shows the starting value at once and disables the button so that codes cannot be
            // requested again while the countdown runs.
            binding.tvGetVerificationCode.text = "60s"
            binding.tvGetVerificationCode.isEnabled = false
            if (countDownTimer == null) {
                // A 60000 ms duration matches the "60s" label above. Later successes restart the
                // existing timer instead of creating another.
                countDownTimer = SmsCodeCountDownTimer(this,60000)
            }
            countDownTimer?.start()
        })
        loginViewModel?.loginTokenLiveData?.observe(this, Observer {
            dismissDialog()
            UserSession.name = it.name
            UserSession.userId = it.uid
            // tempUser may be null, so its copies are skipped in that case, while the top-level
            // UserSession fields are still set.
            UserSession.tempUser?.name = it.name
            UserSession.avatar = it.avatar
            UserSession.tempUser?.avatar = it.avatar
            UserSession.tempUser?.gender = it.gender
            UserSession.isVip = it.isVip
            UserSession.tempUser?.isVip = it.isVip
            UserSession.token = it.token
            UserSession.tempUser?.token = it.token
            UserSession.tempUser?.isBinded = it.isBinded
            // The refresh is queued on a single-thread pool before finish(), so it still runs
            // after the activity closes.
            ThreadUtils.getSinglePool().execute(RefreshTask)

            finish()
        })

        // Watchers are attached here rather than in initView. Their alpha logic therefore first
        // runs on the first edit.
        binding.numberInput.addTextChangedListener(phoneTextWatcher)
        binding.codeInput.addTextChangedListener(codeTextWatcher)
    }

    @SuppressLint("MissingPermission")
    override fun setClickListeners() {
        onClick(binding.etZone,binding.tvSmsLogin,binding.tvGetVerificationCode){
            // The connectivity check comes first for all three views, so even opening the zone
            // picker is blocked when offline.
            if (!NetworkUtils.isConnected()
            ) {
                ToastUtils.showShort("请检查网络连接~")
                return@onClick
            }
            when(it){
                // Request code 111 must match the check in onActivityResult, or the picked country
                // is ignored.
                binding.etZone -> startActivityForResult(Intent(applicationContext, PickActivity::class.java), 111)
                binding.tvSmsLogin->{
                    hideKeyboard()
                    //手机区号
                    if(country == null){
                        ToastUtils.showShort("请输入手机区号哦~")
                        return@onClick
                    }
                    //手机号
                    var phone = binding.numberInput.text.toString().replace(" ", "")
                    if(TextUtils.isEmpty(phone)){
                        ToastUtils.showShort("请输入手机号码哦~")
                        return@onClick
                    }
                    if(phone.length != 11){
                        ToastUtils.showShort("请输入正确长度的手机号码哦~")
                        return@onClick
                    }
                    //验证码
                    val code = binding.codeInput.text.toString()
                    if(TextUtils.isEmpty(code)){
                        ToastUtils.showShort("请输入验证码哦~")
                        return@onClick
                    }
                    // Each of these dialogs is dismissed in the loginTokenLiveData,
                    // mVerifyCodeDataEvent or errorLiveData observer.
                    showLoading()

                    loginViewModel?.let {
                        val gj = country?.code.toString()
                        val repository = it.repository
                        val liveData = it.loginTokenLiveData

                        // The type value "2" is sent together with the phone, code and country
                        // code.
                        val logincode = ParamUtils.buildParam(mapOf("phone" to phone, "code" to code, "type" to "2", "gj" to gj))
                        // Only the success path posts to loginTokenLiveData. Failures are expected
                        // to arrive through errorLiveData.
                        repository.launchRequest({ repository.apiService.smsLogin(logincode) }, { data -> liveData.postValue(data) })
                    }
                }
                binding.tvGetVerificationCode->{
                    hideKeyboard()
                    //手机区号
                    if(country == null){
                        ToastUtils.showShort("请输入手机区号哦~")
                        return@onClick
                    }
                    //手机号
                    var phone = binding.numberInput.text.toString().replace(" ", "")
                    if(TextUtils.isEmpty(phone)){
                        ToastUtils.showShort("请输入手机号码哦~")
                        return@onClick
                    }
                    if(phone.length != 11){
                        ToastUtils.showShort("请输入正确长度的手机号码哦~")
                        return@onClick
                    }
                    showLoading()

                    loginViewModel?.let {
                        val gj = country?.code.toString()
                        val repository = it.repository
                        val liveData = it.mVerifyCodeDataEvent
                        val codex = ParamUtils.buildParam(mapOf("phone" to phone ,"gj" to gj))
                        // The success result goes to mVerifyCodeDataEvent, which starts the
                        // countdown in its observer.
                        repository.launchRequest({ repository.apiService.sendSmsCode(codex) }, { data -> liveData.postValue(data) })
                    }

                }
            }
        }
    }

    //手机号文本监听
    private val phoneTextWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Formatting runs only when one character is typed or none is added, as with a
            // deletion. A programmatic setText reports the full new length as count, so the nested
            // callback it triggers usually skips this block instead of recursing.
            if ((count == 0 || count == 1)) {
                val num: String = binding.numberInput.text.toString().replace(" ", "")
                // This strips a trailing separator left after a deletion. For example, deleting
                // the 4 in "123 4" leaves "123 ", which is reset to "123".
                if (num.length <= 3 && s.toString().length == 4) {
                    binding.numberInput.setText(num)
                }
                // Four to seven digits get one separator after the third. For example, "1381234"
                // becomes "138 1234".
                if (num.length in 4..7) {
                    binding.numberInput.setText(num.substring(0, 3) + separator + num.substring(
                        3,
                        num.length
                    ))
                }
                // More than seven digits get a second separator after the seventh. For example,
                // "13812345678" becomes "138 1234 5678". Any digits beyond 11 stay in the last
                // group.
                if (num.length > 7) {
                    binding.numberInput.setText(num.substring(0, 3) + separator
                            + num.substring(3, 7) + separator
                            + num.substring(7, num.length))
                }
                // setText moves the caret to the start, so it is put back at the end after
                // reformatting.
                binding.numberInput.setSelection(binding.numberInput.text.toString().length)
            }

            // The underline is drawn at 0.2 alpha while the field is empty and fully opaque
            // otherwise.
            binding.numberLine.alpha =  if(binding.numberInput.text.toString().isEmpty()){ 0.2f }else{ 1f }
        }
    }

    //验证码文本监听
    private val codeTextWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.codeLine.alpha =  if(binding.codeInput.text.toString().isEmpty()){ 0.2f }else{ 1f }
        }
    }


    //隐藏键盘
    fun hideKeyboard(){
        if(KeyboardUtils.isSoftInputVisible(this))KeyboardUtils.hideSoftInput(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves any earlier country unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        //选择国家区号返回
        if (111 == requestCode) {
            // A missing extra or a failed parse returns early, so the previous selection is kept.
            val selected = Country.fromJson(data?.getStringExtra("country")) ?: return
            country = selected
            binding.etZone.text = "+${country?.code}"
        }
    }


    override fun onBackPressed() {
        hideKeyboard()
        // finish() is called directly instead of super.onBackPressed(), after the keyboard is
        // hidden.
        finish()
    }

    override fun onDestroy() {
        // Cancelling prevents the countdown from firing against a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        Country.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This hides the keyboard whenever the screen leaves the foreground, including while the
        // country picker is open.
        hideKeyboard()
    }

}
