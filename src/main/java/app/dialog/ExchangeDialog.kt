/*
 * Lets the user enter a redemption code and submit it through the shared view model. A tvOk tap
 * with a non-empty code launches an ExchangeBlock on the repository, with an ExchangeErrorBlock
 * that holds videoVM.checkResult. Any value on checkResult then notifies listener.onExchanged and
 * closes the dialog. API errors are toasted while the dialog is open.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.http.ApiException
import app.binding.ExchangeDialogBinding
import app.viewmodel.MainViewModel
import ext.onClick
import base.BaseDialogFragment
import network.ExchangeBlock
import network.ExchangeErrorBlock
import com.blankj.utilcode.util.SizeUtils

class ExchangeDialog(
) : BaseDialogFragment() {

    private lateinit var binding: ExchangeDialogBinding
    private lateinit var videoVM: MainViewModel
    /**
     * Optional; when null, a result still closes the dialog without notifying anyone.
     */
    var listener: ExchangeListener? = null

    /**
     * Sets up the window: dimmed background, 300x204 dp, centered.
     */
    init {
        dimAmount = true
        width = SizeUtils.dp2px(300f)
        height = SizeUtils.dp2px(204f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId(): Int = R.layout.dialog_exchange

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ExchangeDialogBinding.bind(view)
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(
            this,
            ExchangeErrorObserver()
        )

        // Reacts to any emission, whatever its value, and the same LiveData is passed to
        // ExchangeErrorBlock on submit. The listener is called before the dialog closes.
        videoVM.checkResult.observe(this) {
            listener?.onExchanged()

            dismissDialog()
        }
    }

    override fun initClick() {
        onClick(
            binding.tvCancel,
            binding.tvOk,
        ) { view ->
            when (view) {
                binding.tvCancel -> {
                    dismissDialog()
                }

                binding.tvOk -> {
                    val code = binding.et.text.toString()
                    // Only an empty field is rejected. A whitespace-only code such as "  " is not
                    // empty and is sent as typed.
                    if (code.isEmpty()) {
                        ToastUtils.showShort("请输入兑换码！")
                    } else {
                        val repository = videoVM.repository
                        repository.launch(
                            ExchangeBlock(code, repository),
                            ExchangeErrorBlock(videoVM.checkResult),
                        )
                    }
                }
            }
        }
    }

    /**
     * Each value must be an ApiException, or the cast throws ClassCastException; its message is
     * toasted.
     */
    class ExchangeErrorObserver<T> : Observer<T> {
        override fun onChanged(error: T) {
            error as ApiException

            ToastUtils.showShort(error.errorMessage)
        }
    }

    /**
     * Implemented by the caller; onExchanged runs once per checkResult emission while this dialog
     * observes it.
     */
    interface ExchangeListener {
        fun onExchanged()
    }
}
