/*
 * Shows a popup ad image in a fixed 288 by 442 dp card. The close button dismisses the dialog, and
 * tapping the card opens the ad's URL. Any DismissListener, set through setCallBack or the public
 * field, is told before the dialog goes away. API errors from the shared view model are shown as
 * toasts.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.DialogAdBean
import com.simple.player.R
import com.simple.player.http.ApiException
import app.binding.AdDialogBinding
import app.viewmodel.MainViewModel
import android.widget.ImageView
import coil.load
import ext.openUrl
import ext.onClick
import app.base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils

/**
 * Description: 弹窗广告
 */
class DialogAdDialog(private val dialogAd: DialogAdBean) : BaseDialogFragment() {
    lateinit var binding: AdDialogBinding
    lateinit var videoVM: MainViewModel

    /**
     * When null, dismiss goes ahead without notifying anyone.
     */
    var dismissListener: DismissListener? = null

    init {
        fullWidth = false
        width = SizeUtils.dp2px(288f)
        height = SizeUtils.dp2px(442f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId() = R.layout.dialog_ad

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AdDialogBinding.bind(view)
        // Set before the load so that the image fills the cover and any overflow is cropped.
        binding.ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.ivCover.load(dialogAd.image)
    }


    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeViewModel() {
        videoVM.apiError.observe(this, ApiErrorObserver())
    }

    override fun setClickListeners() {
        onClick(binding.ivClose, binding.cv) { v ->
            when (v) {
                binding.ivClose -> dismiss()
                // The dialog stays open after the URL is opened.
                binding.cv -> requireContext().openUrl(dialogAd.url)
            }
        }
    }

    /**
     * The listener runs first and the base dismissal runs second, so the listener sees the dialog
     * before it closes.
     */
    override fun dismiss() {
        dismissListener?.dismiss()
        super.dismiss()
    }

    class ApiErrorObserver<T> : Observer<T> {
        /**
         * Casts each value to ApiException; any other type throws ClassCastException.
         */
        override fun onChanged(apiError: T): Unit = ToastUtils.showShort((apiError as ApiException).errorMessage)
    }

    interface DismissListener {
        fun dismiss()
    }

    /**
     * Replaces any earlier listener; it has the same effect as assigning dismissListener directly.
     */
    fun setCallBack(listener: DismissListener) {
        dismissListener = listener
    }
}
