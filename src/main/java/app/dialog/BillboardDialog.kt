/*
 * Shows a non-cancelable, centered dialog with a BillboardBean's content and title, and closes it
 * from the OK button. The bean is kept in the fragment arguments under the key "bean" and read
 * back through the getter each time it is needed. So initView must run only after the secondary
 * constructor, or a restore, has filled the arguments.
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
import com.simple.player.R
import com.simple.player.bean.BillboardBean
import com.simple.player.http.ApiException
import app.base.BaseDialogFragment
import ext.onClick
import com.blankj.utilcode.util.SizeUtils

class BillboardDialog() : BaseDialogFragment() {

    /** The billboard rides in the arguments, so that a dialog made again after a rotation shows it. */
    constructor(bean: BillboardBean) : this() {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    /**
     * requireArguments throws if no arguments were set, and the cast needs the stored value to be
     * a BillboardBean.
     */
    private val bean get() = requireArguments().getSerializable("bean") as BillboardBean

    private lateinit var binding: BillboardDialogBinding
    private lateinit var videoVM: MainViewModel
    init {
        isCancelable = false
        width = SizeUtils.dp2px(328f)
        height = SizeUtils.dp2px(398f)
        gravity = Gravity.CENTER
    }
    override fun getLayoutRes(): Int {
        return R.layout.dialog_billboard2
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        binding = BillboardDialogBinding.bind(root)
        binding.tvContent.text = bean.content
        // A null title is shown as an empty heading.
        binding.tivTitle.setText(bean.title ?: "")
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.error.observe(this, ErrorObserver())
    }

    override fun initListener() {
        onClick(
            binding.tvOk,
        ) {
            when (it) {
                binding.tvOk -> {
                    dismiss()
                }
            }
        }
    }

    class ErrorObserver : Observer<Any> {
        override fun onChanged(e: Any) {
            // Every error value must be an ApiException to reach the toast, and its errorMessage
            // is what the user sees.
            val apiException = e as ApiException
            ToastUtils.showShort(apiException.errorMessage)
        }

    }

}
