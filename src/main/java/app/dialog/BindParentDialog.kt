/*
 * Lets the user enter an invite code in a cancelable, centered dialog and submits it on OK. The
 * code and the view model's repository go into an InviteCodeRequest, with an InviteCodeCallback
 * holding isEnabled. The observer on isEnabled then calls the optional success listener and closes
 * the dialog. Cancel, back and an outside touch close it without calling the listener, and error
 * values are toasted.
 */
package app.dialog

import app.ext.ViewUtils
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.binding.BindInviteCodeDialogBinding
import app.viewmodel.MainViewModel
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.http.ApiException
import app.base.BaseDialogFragment
import app.repository.InviteCodeCallback
import app.repository.InviteCodeRequest
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

class BindParentDialog : BaseDialogFragment() {

    private lateinit var binding: BindInviteCodeDialogBinding
    private lateinit var videoVM: MainViewModel

    interface BindSuccessListener {
        fun onSuccess()
    }

    var successListener:BindSuccessListener? = null

    init {
        isCancelable = true
        // 300 by 204 dp is converted to pixels for the screen density, so at density 2 the dialog
        // is 600 by 408 px.
        width = SizeUtils.dp2px(300f)
        height = SizeUtils.dp2px(204f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_bind_invite_code
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        binding = BindInviteCodeDialogBinding.bind(root)
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.error.observe(this, InviteErrorObserver())
        // Any emission counts as success here, and the value itself is not read.
        videoVM.isEnabled.observe(this, Observer {
            successListener?.onSuccess()
            dismiss()
        })
    }

    override fun initListener() {
        onClick(
            binding.tvCancel,
            binding.tvOk,
        ) {
            when (it) {
                binding.tvCancel -> {
                    dismiss()
                }

                binding.tvOk -> {
                    // The text is sent as typed, including an empty string, and nothing is checked
                    // before the request.
                    val code = binding.editText.text.toString()
                    val repository = videoVM.repository
                    repository.request(InviteCodeRequest(code, repository), InviteCodeCallback(videoVM.isEnabled))
                }
            }

        }
    }

    class InviteErrorObserver : Observer<Any> {
        override fun onChanged(e: Any) {
            // Expects each error value to be an ApiException.
            val apiException = e as ApiException
            ToastUtils.showShort(apiException.errorMessage)
        }
    }

}
