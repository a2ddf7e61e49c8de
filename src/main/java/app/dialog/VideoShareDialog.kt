/*
 * Shows a share card for a video, with its title, its cover, and a guide link given both as text
 * and as an 80 dp QR code. When the video has a non-empty vid, observeViewModel also reports a
 * share event and starts a bind check through the view model's repository. The copy button copies
 * the text shown in tvUrl. The save button only asks for storage permission, and
 * WelfareLoadListener gets the result.
 */
package app.dialog

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.EventBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.http.ApiException
import com.simple.player.utils.H5
import app.binding.VideoShareDialogBinding
import app.viewmodel.MainViewModel
import ext.onClick
import app.qrcode.QrCodeUtils
import app.base.BaseDialogFragment
import app.repository.checkVideoBind
import app.repository.onBindError
import app.event.EventSendAction
import com.blankj.utilcode.util.SizeUtils
import coroutine.tryCatch

class VideoShareDialog(private val videoAndAd: VideoAndAd) : BaseDialogFragment() {
    lateinit var binding: VideoShareDialogBinding
    lateinit var videoVM: MainViewModel

    companion object {
        const val NO_POSITION = 0
    }

    /**
     * Registered when the dialog is constructed, before it starts, so the launcher can be used
     * from click handlers.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        WelfareLoadListener(this)
    )

    /**
     * 300 dp by 410 dp in pixels, centered.
     */
    init {
        fullWidth = true
        width = SizeUtils.dp2px(300f)
        height = SizeUtils.dp2px(410f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId() = R.layout.dialog_video_share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = VideoShareDialogBinding.bind(view)
        binding.tvName.text = videoAndAd.title
        binding.ivCover.load(videoAndAd.screenShot)
        // Both the text and the QR code use H5.guide, not anything from videoAndAd.
        binding.tvUrl.text = H5.guide
        // Build the QR code, then show it or toast the error
        lifecycleScope.tryCatch(
            { QrCodeUtils.create(H5.guide, SizeUtils.dp2px(80f)) },
            { binding.ivQr.load(it) },
            { ToastUtils.showShort(it.message) }
        )
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeViewModel() {
        videoVM.apiError.observe(this, ApiErrorObserver())
        //上报
        videoAndAd.vid?.let {
            // A null or empty vid skips both the share report and the bind check.
            if (it.isNotEmpty()) {
                // Launched on the lifecycle scope and not awaited; the event carries the vid.
                lifecycleScope.tryCatch(
                    EventSendAction(
                        EventBean("share", "3", "android_public", it),
                        null
                    )
                )
                // Runs checkVideoBind for this vid through the repository, and onBindError, built
                // with videoVM.isBlocked, handles any failure.
                videoVM.repository.launchRequest(
                    checkVideoBind(it, videoVM.repository),
                    onBindError(videoVM.isBlocked)
                )
            }
        }
    }

    override fun setClickListeners() {
        onClick(binding.tvSavePic, binding.tvCopyUrl) { v ->
            when (v) {
                binding.tvSavePic -> {
                    shareLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }

                binding.tvCopyUrl -> {
                    // Copies the text shown on screen, which onViewCreated set to H5.guide.
                    ClipboardUtils.copyText(binding.tvUrl.text)
                    ToastUtils.showShort("已复制")
                }
            }
        }
    }

    class ApiErrorObserver<T> : Observer<T> {
        /**
         * Each value must be an ApiException, or the cast throws ClassCastException.
         */
        override fun onChanged(apiError: T): Unit = ToastUtils.showShort((apiError as ApiException).errorMessage)
    }


}
