/*
 * Shows a fixed-size, centered confirmation dialog that closes when tvOk is tapped. While open, it
 * also toasts API errors from the shared view model; it loads no data itself.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.http.ApiException
import app.binding.BuySuccessDialogBinding
import app.viewmodel.MainViewModel
import ext.onClick
import base.BaseDialogFragment
import com.blankj.utilcode.util.SizeUtils

class BuySuccessDialog(
) : BaseDialogFragment() {

    private lateinit var binding: BuySuccessDialogBinding
    private lateinit var videoVM: MainViewModel

    /**
     * Sets up the base dialog window: dimmed background, 288x294 dp, centered.
     */
    init {
        dimAmount = true
        width = SizeUtils.dp2px(288f)
        height = SizeUtils.dp2px(294f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId(): Int = R.layout.dialog_buy_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BuySuccessDialogBinding.bind(view)
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        // Observes with this dialog as owner, so error toasts only appear while it is active.
        videoVM.errorLiveData.observe(
            this,
            BuySuccessErrorObserver()
        )
    }

    override fun initClick() {
        onClick(
            binding.tvOk,
        ) { view ->
            when (view) {
                binding.tvOk -> {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Each value must be an ApiException, or the cast throws ClassCastException. Its errorMessage
     * is shown as a short toast.
     */
    class BuySuccessErrorObserver<T> : Observer<T> {
        override fun onChanged(error: T) {
            error as ApiException

            ToastUtils.showShort(error.errorMessage)
        }
    }
}
