/*
 * Logs a user in with a phone number and an SMS code. A country must be picked first through
 * PickActivity (request 111); both the send-code and login buttons refuse to go on until
 * selectedCountry is set, though its code is only shown in etZone and is not among the arguments
 * sent. The phone watcher reformats the number as 3-4-rest with spaces, and each request strips
 * those spaces again. Sending a code goes through repository.request with SendCodeCall and
 * SendCodeResult, which feed viewModel.text. Login calls smsLogin, whose userInfo result is stored
 * in UserSession before the screen closes.
 */
package com.simple.player.component.activity

import ext.ViewUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.click.DispatchingClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.countrypicker.Country
import com.live.lib.countrypicker.PickActivity
import com.simple.player.R
import com.simple.player.databinding.ActivityPlayerSmsLoginBinding
import com.simple.player.http.ApiException
import delegate.ViewBindingDelegate
import task.CacheWarmupTask
import app.viewmodel.MainViewModel
import repository.SendCodeCall
import repository.SendCodeResult
import session.UserSession
import watcher.TextChangeWatcher
import ext.onClick

@Route(path = "/player/smg_login")
class PlayerSmsLoginActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityPlayerSmsLoginBinding::class.java, this)

    private var viewModel: MainViewModel? = null
    private var selectedCountry: Country? = null

    /**
     * 空格符，用来在输入框中分割手机号码
     */
    private val spaceSeparator = " "

    override fun getLayoutId(): Int {
        return R.layout.activity_player_sms_login
    }

    override fun initView(bundle: Bundle?) {
        //标题
        findTitleBar(binding)?.let {
            it.setBackClickListener(DispatchingClickListener(this))
        }

        // Opens the keyboard on the number field as soon as the screen is built.
        KeyboardUtils.showSoftInput(binding.etInputNumber)

        // The task runs on the IO pool, off the main thread.
        ThreadUtils.getIoPool().execute(CacheWarmupTask(this@PlayerSmsLoginActivity))
    }

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    override fun initData() {
        viewModel?.let { viewModel ->
            viewModel.errorLiveData?.observe(this, Observer { throwable ->
                val error = (throwable as ApiException)
                hideLoading()
                ToastUtils.showShort(error.errorMessage)
            })
            // Fires when SendCodeResult posts the send-code response, which ends the loading state
            // that the send-code button started.
            viewModel.text.observe(this) {
                hideLoading()
                ToastUtils.showShort("获取验证码成功")
            }
            viewModel.userInfo.observe(this) {
                hideLoading()
                // Stored before finish() so the session already holds the user when the next
                // screen resumes.
                UserSession.userInfo = it
                ToastUtils.showShort("登录成功！")
                finish()
            }
        }

        //--------- 手机号码监听 ----------//
        binding.etInputNumber.addTextChangedListener(phoneTextWatcher)
        //--------- 验证码 监听 ----------//
        binding.etInputCode.addTextChangedListener(codeTextWatcher)
    }

    override fun initListener() {
        // One listener serves three views and picks the action by comparing the clicked view's
        // identity.
        val views = arrayOf<View>(binding.etZone, binding.tvSmsLogin, binding.tvGetVerificationCode)
        ViewUtils.setOnClickListeners(views) {
            // The network check comes before any branch, so even opening the country picker needs
            // a connection.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("请检查网络连接~")
                return@setOnClickListeners
            }

            if (it == binding.etZone) {
                // 111 must match the request code checked in onActivityResult.
                startActivityForResult(Intent(applicationContext, PickActivity::class.java), 111)
            } else if (it == binding.tvSmsLogin) {
                hideKeyboard()

                // Checks run in order: country, then number, then code. Only the first failure
                // shows a toast, and no request is sent.
                if (selectedCountry == null) {
                    ToastUtils.showShort("请输入手机区号哦~")
                } else if (TextUtils.isEmpty(binding.etInputNumber.text.toString().replace(" ", ""))) {
                    ToastUtils.showShort("请输入手机号码哦~")
                } else if (TextUtils.isEmpty(binding.etInputCode.text.toString())) {
                    ToastUtils.showShort("请输入验证码哦~")
                } else {
                    // Loading is hidden again by either the userInfo observer or the error
                    // observer.
                    showLoading()
                    viewModel?.smsLogin(binding.etInputNumber.text.toString().replace(" ", ""), binding.etInputCode.text.toString())
                }
            } else if (it == binding.tvGetVerificationCode) {
                hideKeyboard()

                if (selectedCountry == null) {
                    ToastUtils.showShort("请输入手机区号哦~")
                } else {
                        // Spaces from the formatter are removed, e.g. "138 1234 5678" becomes
                        // "13812345678".
                        val number = binding.etInputNumber.text.toString().replace(" ", "")
                        if (TextUtils.isEmpty(number)) {
                            ToastUtils.showShort("请输入手机号码哦~")
                        } else if (TextUtils.isEmpty(number)) {
                            ToastUtils.showShort("请输入手机号码哦~")
                        } else {
                            // Loading is hidden again by the text observer or the error observer.
                            showLoading()
                            viewModel?.let { vm ->
                                vm.repository.request(SendCodeCall(number, "1", "LOGIN", vm.repository, null), SendCodeResult(vm.text, null))
                            }
                        }
                }
            }
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(this@PlayerSmsLoginActivity)) {
            KeyboardUtils.hideSoftInput(this@PlayerSmsLoginActivity)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                // A missing or unparsable "country" extra returns early and keeps any earlier
                // selection.
                val country = Country.fromJson(data?.getStringExtra("country")) ?: return
                selectedCountry = country

                // For example, a country with code 86 shows "+86".
                binding.etZone.text = "+" + selectedCountry?.code
            }
        }
    }

    /**
     * Hides the keyboard and finishes directly without calling super.
     */
    override fun onBackPressed() {
        hideKeyboard()

        finish()
    }

    override fun onDestroy() {
        Country.destroy()
        super.onDestroy()
    }

    private val codeTextWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The indicator is dimmed to 0.2 while the code field is empty and fully opaque
            // otherwise.
            binding.codeIndicator.alpha =
                if (binding.etInputCode.text.toString().length == 0) 0.2f else 1f
        }
    }

    /**
     * 手机号码监听：
     * 自动按 3-4-剩余 的格式在号码中插入空格。
     */
    private val phoneTextWatcher: TextChangeWatcher = object : TextChangeWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reformats only when one character is typed or deleted. A paste of several characters
            // skips it, and so does the nested call made by setText below, which reports the whole
            // new text as count.
            if (count == 0 || count == 1) {
                val str = binding.etInputNumber.text.toString().replace(" ", "")
                //去掉空格后不超过3位且原文本为4个字符时，去掉多余的空格
                if (str.length <= 3) {
                    // Removes a trailing space left after deletion, e.g. deleting "4" from "123 4"
                    // leaves "123 ", which becomes "123".
                    if (s.toString().length == 4) {
                        binding.etInputNumber.setText(str)
                    }
                }
                //判断输入的字符串是否大于等于4，且小于8
                if (str.length in 4..7) {
                    val stringBuilder =
                        str.substring(0, 3) + spaceSeparator + str.substring(3, str.length)
                    binding.etInputNumber.setText(stringBuilder)
                }

                //判断输入的字符串是否大于7，然后添加两个空格
                if (str.length > 7) {
                    val stringBuilder =
                        (str.substring(0, 3) + spaceSeparator + str.substring(3, 7) + spaceSeparator + str.substring(
                            7,
                            str.length
                        ))
                    binding.etInputNumber.setText(stringBuilder)
                }
                // Moves the caret to the end after every check, so an edit made mid-number puts
                // the caret at the end.
                binding.etInputNumber.setSelection(binding.etInputNumber.text.toString().length)
            }

            //根据是否有输入调整透明度
            binding.numberIndicator.alpha = if (binding.etInputNumber.text.toString().length == 0) 0.2f else 1f
        }
    }
}
