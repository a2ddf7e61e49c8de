/*
 * Shows a non-cancelable, centered ad dialog with the bean's url as body text and its title as
 * heading, and closes only from its OK button. Closing goes through the overridden dismiss, which
 * calls the optional DismissListener before the base class removes the dialog. Any value on the
 * view model's error data is shown as a toast.
 */
package app.dialog

import app.ext.ViewUtils
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.binding.BillboardDialogBinding
import app.viewmodel.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.DialogAdBean
import com.simple.player.R
import com.simple.player.http.ApiException
import app.base.BaseDialogFragment
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

class AdDialogFragment(
    private val bean: DialogAdBean,
) : BaseDialogFragment() {

    private lateinit var binding: BillboardDialogBinding
    private lateinit var videoVM: MainViewModel

    interface DismissListener {
        fun dismiss()
    }

    var dismissListener: DismissListener? = null

    fun setCallBack(listener: DismissListener) {
        dismissListener = listener
    }

    init {
        // 不可外部触摸取消，不可外部物理返回键取消
        isCancelable = false
        // 328 by 398 dp is converted to pixels for the screen density, so at density 3 the dialog
        // is 984 by 1194 px.
        width = SizeUtils.dp2px(328f)
        height = SizeUtils.dp2px(398f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_billboard2
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        binding = BillboardDialogBinding.bind(root)
        binding.tvContent.text = bean.url
        binding.tivTitle.setText(bean.title)
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.error.observe(this, AdErrorObserver())
    }

    override fun initListener() {
        onClick(
            binding.tvOk,
        ) {
            // onClick hands back the tapped view, and tvOk is the only one registered.
            when (it) {
                binding.tvOk -> {
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        dismissListener?.dismiss()
        super.dismiss()
    }

    class AdErrorObserver : Observer<Any> {
        override fun onChanged(e: Any) {
            // Each value posted to error is expected to be an ApiException, and its errorMessage
            // becomes a short toast.
            val apiException = e as ApiException
            ToastUtils.showShort(apiException.errorMessage)
        }
    }

}
