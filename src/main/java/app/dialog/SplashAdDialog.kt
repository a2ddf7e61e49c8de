/*
 * Shows a splash ad's screenshot in a 288 by 442 dp card. The ad is stored in the arguments bundle
 * under "ad" and read back on every access. Tapping the card sends a click event for the ad and
 * then opens its jump link. The close button dismisses the dialog after telling any
 * DismissListener.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.EventBean
import com.simple.player.bean.SplashAdBean
import com.simple.player.http.ApiException
import app.binding.AdDialogBinding
import app.viewmodel.MainViewModel
import ext.openUrl
import ext.onClick
import app.base.BaseDialogFragment
import app.event.EventSendAction
import coil.load
import com.blankj.utilcode.util.SizeUtils
import coroutine.tryCatch

/**
 * Description: 开屏广告
 */
class SplashAdDialog() : BaseDialogFragment() {

    /** The ad rides in the arguments, so that a dialog made again after a rotation shows it. */
    constructor(billboardBean: SplashAdBean) : this() {
        // putSerializable needs SplashAdBean to be Serializable.
        arguments = Bundle().apply { putSerializable("ad", billboardBean) }
    }

    /**
     * Nothing is cached. requireArguments throws if no bundle was set, as happens with the bare
     * constructor, and the cast throws if "ad" is missing.
     */
    private val billboardBean get() = requireArguments().getSerializable("ad") as SplashAdBean

    lateinit var binding: AdDialogBinding
    lateinit var videoVM: MainViewModel

    /**
     * This class has no setter method, so callers assign this field directly.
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
        // Unlike DialogAdDialog, no scale type is set here, so the layout's own setting applies.
        binding.ivCover.load(billboardBean.screenShot)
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
                binding.cv -> {
                    // The event carries the ad's posCode and adertisingCode.
                    val eventBean =
                        EventBean("click", "2", billboardBean.posCode, billboardBean.adertisingCode)
                    // The send is launched on the lifecycle scope and not awaited, so the link
                    // opens without waiting for the report.
                    lifecycleScope.tryCatch(EventSendAction(eventBean, null))
                    // The dialog stays open after the jump link is opened.
                    requireContext().openUrl(billboardBean.jumpLink)
                }
            }
        }
    }

    /**
     * The listener is notified before the base dismissal.
     */
    override fun dismiss() {
        dismissListener?.dismiss()
        super.dismiss()
    }

    class ApiErrorObserver<T> : Observer<T> {
        /**
         * Each value must be an ApiException, or the cast throws ClassCastException.
         */
        override fun onChanged(apiError: T): Unit = ToastUtils.showShort((apiError as ApiException).errorMessage)
    }

    interface DismissListener {
        fun dismiss()
    }
}
