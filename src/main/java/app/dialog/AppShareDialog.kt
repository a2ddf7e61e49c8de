/*
 * Shows a centered share card for an app task, with its icon, its name and a QR code built from
 * its link, and lets the user copy that link or ask for storage permission to save the picture.
 * The QR code is built inside tryCatch on the lifecycle scope, which takes a builder, a success
 * handler and a failure handler. Errors posted to the view model's apiError are shown as toasts.
 * setClickListeners reads binding, so it relies on onViewCreated having run first.
 */
package app.dialog

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.TaskListBean
import com.simple.player.http.ApiException
import app.binding.AppShareDialogBinding
import app.player.glue.MultiCallback
import app.viewmodel.MainViewModel
import ext.onClick
import app.qrcode.QrCodeUtils
import app.base.BaseDialogFragment
import coil.load
import com.blankj.utilcode.util.SizeUtils
import coroutine.tryCatch

class AppShareDialog(private val taskList: TaskListBean) : BaseDialogFragment() {
    /**
     * lateinit, so reading it before onViewCreated binds the view throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppShareDialogBinding
    lateinit var videoVM: MainViewModel

    companion object {
        const val NO_POSITION = 0
    }

    /**
     * Registered in a property initializer, so the launcher exists at construction time, before
     * the fragment starts, as the AndroidX result API requires; permission results go to
     * MultiCallback, which is given this dialog.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MultiCallback(this)
    )
    /**
     * These are base-class fields: 300 dp by 476 dp, converted to pixels and centered.
     */
    init {
        fullWidth = true
        width = SizeUtils.dp2px(300f)
        height = SizeUtils.dp2px(476f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId() = R.layout.dialog_app_share

    /**
     * The QR code encodes linkUrl, which is the same string tvCopyUrl copies, at 178 dp in pixels.
     * Success goes to loadAppQrCode, which is built with this dialog, and any failure goes to
     * handleAppQrError.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AppShareDialogBinding.bind(view)
        binding.ivAppIcon.load(taskList.icon)
        binding.tvAppName.text = taskList.linkApp
        // Build the QR code, then show it or report the error
        lifecycleScope.tryCatch(
            { QrCodeUtils.create(taskList.linkUrl, SizeUtils.dp2px(178f)) },
            loadAppQrCode(this@AppShareDialog),
            handleAppQrError()
        )
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeViewModel() {
        // Each value posted to apiError is passed to ApiErrorObserver, with this dialog as the
        // lifecycle owner.
        videoVM.apiError.observe(this, ApiErrorObserver())
    }

    override fun setClickListeners() {
        // One handler serves both views, and the when picks the branch by comparing v with each
        // bound view.
        onClick(binding.tvSavePic, binding.tvCopyUrl) { v ->
            when (v) {
                // Nothing is saved here; the granted or denied permissions come back through
                // MultiCallback.
                binding.tvSavePic -> shareLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                binding.tvCopyUrl -> {
                    ClipboardUtils.copyText(taskList.linkUrl)
                    ToastUtils.showShort("已复制")
                }
            }
        }
    }


    /**
     * Every value must be an ApiException; a value of any other type makes the cast throw
     * ClassCastException.
     */
    class ApiErrorObserver<T> : Observer<T> {
        override fun onChanged(apiError: T): Unit = ToastUtils.showShort((apiError as ApiException).errorMessage)
    }
}
