/*
 * Runs a camera scanner screen that turns each decoded code into either a link to open or a
 * card-login request. initView builds the scanner and its analyzer, then checks the camera
 * permission; the camera starts only once that permission is granted, either at once or after
 * onRequestPermissionsResult. Decoded results reach handleScanResult through onScanResultCallback,
 * and image analysis is switched off while a login request runs. Token, user-info and login
 * results come back through LiveData observers set up in observeViewModels. Two of those observers
 * use observeForever and are removed in onDestroy, next to releasing the scanner.
 */
package com.simple.player.component.activity

import ext.setClickListeners
import analyze.ResultCallback
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.zxing.Result
import callback.ActivityObserver
import com.king.zxing.config.ResolutionCameraConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.QrUserBean
import com.simple.player.R
import com.simple.player.bean.UserInfoBean
import com.simple.player.databinding.ActivityQrCodeBinding
import decode.ViewfinderConfig
import decode.ViewfinderStyle
import ext.openUrl
import ext.onClick
import userprofile.LiveRoomViewModel
import liveroomrepository.CardLoginRequest
import liveroomrepository.CardLoginResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.king.zxing.util.LogUtils
import session.UserSession
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel

/**
 * 二维码扫描界面
 *
 */
@Route(path = "/player/qr_scan")
class QrScanActivity : MChatActivity(), CameraScan.OnScanResultCallback {
    @JvmField
    @Autowired(name = "enter")
    var enterData = ""
    /**
     * Used both when asking for the camera permission and when matching the answer in
     * onRequestPermissionsResult; answers carrying any other code are ignored.
     */
    private val requestCode = 134
    private val binding by ViewBindingDelegate(ActivityQrCodeBinding::class.java, this)
    private var videoViewModel: MainViewModel? = null
    private var avViewModel: LiveRoomViewModel? = null
    /**
     * Stays null until initView runs; checkCameraPermission and the torch click handler do nothing
     * while it is null.
     */
    private var scanner: CameraScan? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = initTitleBar(binding)
        if (titleBar != null) {
            titleBar.binding.ivBack.setOnClickListener { finish() }
            titleBar.binding.tvRight.setOnClickListener(app.click.DispatchingClickListener(this))
        }

        scanner = DefaultCameraScan(this, binding.previewView)
        // Decode options handed to the ResultCallback analyzer set below.
        val viewfinderStyle = ViewfinderConfig().apply {
            hints = ViewfinderStyle.defaultHints
            supportVerticalCode = true
            supportLuminanceInvert = true
            areaRectRatio = 0.8f
            fullAreaScan = false
        }
        // The scan listener is this activity: each result goes to onScanResultCallback and then
        // handleScanResult.
        val cameraScan = scanner!!.setPlayBeep(true)
            .setVibrate(true)
            .setCameraConfig(ResolutionCameraConfig(this@QrScanActivity))
        // Automatic zoom is off and touch zoom is on, so only the user's gestures change the zoom.
        cameraScan.setNeedAutoZoom(false)
        cameraScan.setNeedTouchZoom(true)
        cameraScan.setDarkLightLux(45f)
            .setBrightLightLux(100f)
            .bindFlashlightView(binding.ivFlashlight)
            .setOnScanResultCallback(this@QrScanActivity)
            .setAnalyzer(ResultCallback(viewfinderStyle))
            .setAnalyzeImage(true)
        // Runs after the scanner is built, because checkCameraPermission returns early while
        // scanner is null.
        checkCameraPermission()
    }

    override fun initViewModel() {
        // The !! makes a missing ViewModel throw here, even though later code reaches both fields
        // through ?.
        videoViewModel = getViewModel(MainViewModel::class.java)!!
        avViewModel = getViewModel(LiveRoomViewModel::class.java)!!
    }

    /**
     * Both observers are assigned in observeViewModels and read again in onDestroy, so
     * observeViewModels must have run before the activity is destroyed.
     */
    private lateinit var liveDataGetUserInfoObserver: Observer<UserInfoBean>
    private lateinit var liveDataCardLoginObserver: Observer<QrUserBean>
    override fun observeViewModels() {
        videoViewModel?.errorLiveData?.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        // Always stores complexToken, even when it is null. When it is present, the access and
        // refresh tokens are copied out and UserSession.save runs on the IO pool. User info is
        // then reloaded in both cases.
        videoViewModel?.token?.observe(this) {
            val complexToken = it.complexToken
            UserSession.complexToken = complexToken
            if (complexToken != null) {
                UserSession.token = complexToken.accessToken
                UserSession.refreshToken = complexToken.refreshToken
                ThreadUtils.getIoPool().execute(UserSession::save)
            }
            videoViewModel?.loadUserInfo(null)
        }
        // Registered with observeForever, so it is not tied to this activity's lifecycle and has
        // to be removed by hand in onDestroy.
        liveDataGetUserInfoObserver = ActivityObserver(this, 0)
        videoViewModel?.userInfo?.observeForever(liveDataGetUserInfoObserver)

        avViewModel?.errorLiveData?.observe(this) {
            hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        liveDataCardLoginObserver = ActivityObserver(this, 1)
        // Receives the result of the card-login request sent from handleScanResult.
        avViewModel?.qrUserLive?.observeForever(liveDataCardLoginObserver)
    }

    override fun bindClickListeners() {
        setClickListeners(binding.ivFlashlight) {
            if (it == binding.ivFlashlight) {
                if (scanner != null) {
                    // The new state is the inverse of isTorchEnabled, and the icon's selected
                    // state is kept equal to it.
                    val select = !scanner!!.isTorchEnabled
                    scanner!!.enableTorch(select)
                    binding.ivFlashlight.isSelected = select
                }
            }
        }
    }

    /**
     * The value onScanResultCallback returns: true for empty text and for a card login, false after
     * opening a link or on an exception.
     */
    private fun handleScanResult(text: String?): Boolean {
        // Null or empty text is treated as handled and triggers no work.
        if (text.isNullOrEmpty()) {
            return true
        }
        try {
            if (text.startsWith("http://") || text.startsWith("https://")) {
                openUrl(text)
            } else {
                showLoading()
                // Stops frame analysis so no further codes are decoded while the login request is
                // running.
                scanner?.setAnalyzeImage(false)
                avViewModel?.let { viewModel ->
                    val repository = viewModel.repo
                    val liveData = viewModel.qrUserLive
                    // Sends the scanned text as a CardLoginRequest; the answer is posted to
                    // qrUserLive.
                    repository.request(CardLoginRequest(text, repository, null), CardLoginResult(liveData, null), null)
                }
                return true
            }
        } catch (e: Exception) {
            // Any exception thrown while opening the link or sending the request ends in false.
            return false
        }
        // Only reached after openUrl returns, so a handled link also yields false.
        return false
    }

    private fun checkCameraPermission() {
        if (scanner == null) {
            return
        }
        val result = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
        if (result == PackageManager.PERMISSION_GRANTED) {
            scanner?.startCamera()
        } else {
            LogUtils.d("checkPermissionResult != PERMISSION_GRANTED")
            // The user's answer arrives in onRequestPermissionsResult with this requestCode.
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.CAMERA"), requestCode)
        }
    }

    override fun onDestroy() {
        // The camera is released before both forever-observers are detached, and the base class's
        // onDestroy runs last.
        scanner?.release()
        videoViewModel?.userInfo?.removeObserver(liveDataGetUserInfoObserver)
        avViewModel?.qrUserLive?.removeObserver(liveDataCardLoginObserver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode) {
            val check = PermissionUtils.isGranted("android.permission.CAMERA")
            // When the permission is granted, the method checks again, and that check now starts
            // the camera; when it is denied, the screen closes.
            if (check) {
                checkCameraPermission()
            } else {
                finish()
            }
        }
    }

    override fun onScanResultCallback(result: Result): Boolean {
        // The Boolean from handleScanResult is returned to the CameraScan library unchanged.
        return handleScanResult(result.text)
    }
}
