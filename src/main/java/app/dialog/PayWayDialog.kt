/*
 * A bottom sheet for picking a payment method and placing an order. The comma-separated payMethods
 * string becomes unselected Pay rows, and PaySelectListener keeps one row selected. tvOk requests
 * an order for each selected row. The success callback stores the result in orderForWeb, and the
 * observer on that passes it to payListener and dismisses the sheet. Errors from the view model
 * are shown as short toasts.
 */
package app.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.live.lib.base.model.Pay
import com.live.lib.liveplus.R as LivePlusR
import com.simple.player.R
import com.simple.player.bean.OrderForWebBean
import app.adapter.MixedItemAdapter
import app.binding.PayWayDialogBinding
import app.viewmodel.MainViewModel
import base.BaseDialogFragment
import com.blankj.utilcode.util.ToastUtils
import ext.onClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils

/**
 * productId is sent as text with the order request. title and content fill the header and the
 * amount line.
 */
class PayWayDialog(private val productId : Int, private val payMethods: String , private val title : String, private val content : String) : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_player_pay_way
    private lateinit var binding: PayWayDialogBinding
    /**
     * Nullable, so every use is guarded with ?. and nothing happens if initViewModel did not run.
     */
    private var videoViewModel: MainViewModel? = null
    /**
     * Set by the caller. When it is null, a successful order only dismisses the sheet.
     */
    var payListener: OnPayResultListener? = null
    var payAdapter = MixedItemAdapter(mutableListOf(), 1)
    init {
        this.isCancelable = true
        this.width = SizeUtils.dp2px(375f)
        this.height = SizeUtils.dp2px(388f)
        this.gravity = Gravity.BOTTOM
    }

    override fun initView(view: View, bundle: Bundle?) {
        binding = PayWayDialogBinding.bind(view)
        binding.tvTitle.text = title
        val spanUtils = SpanUtils.with(binding.tvContent)
        // Shows content at 50dp in orange-red, followed by 元 at 20dp in black. The second boolean
        // marks the sizes as dp.
        spanUtils.append(content)
            .setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_fffe5500))
            .setFontSize(50, true)
            .append("元")
            .setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_black))
            .setFontSize(20, true)
            .create()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            payAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            adapter = payAdapter
        }
        payAdapter.setOnItemClickListener(PaySelectListener(this@PayWayDialog))
        // For example, "a,b" gives two Pay rows with codes a and b. An empty string still gives
        // one row whose code is empty.
        val payList = payMethods.split(",").map { Pay(false, it) }.toMutableList()
        payAdapter.setList(payList)
    }

    override fun initViewModel() {
        videoViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoViewModel?.error?.observe(this) { errorMsg ->
            val context = requireContext()
            // A null message falls back to empty, and an empty message shows no toast.
            val errorMessage = errorMsg.errorMessage ?: ""
            if (!TextUtils.isEmpty(errorMessage)) {
                ToastUtils.showShort(errorMessage)
            }
        }
        // Every emitted order notifies the listener and then closes the dialog.
        videoViewModel?.orderForWeb?.observe(this) {
            payListener?.onPaySuccess(it)
            dismiss()
        }
    }

    override fun initListener() {
        onClick(binding.tvOk) {
            if (it == binding.tvOk){
                val payItems = payAdapter.data
                if (payItems.isNotEmpty()) {
                    // One request is sent per selected row. Rows start unselected and
                    // PaySelectListener clears the others before selecting one, so this is
                    // normally a single request, and none when nothing is selected.
                    payItems.forEach {
                        val pay = it as Pay
                       if (pay.isSelected) {
                           videoViewModel?.let { viewModel ->
                               val payType = pay.code
                               val productIdText = productId.toString()
                               val repository = viewModel.repository
                               val liveData = viewModel.orderForWeb
                               // The success callback sets orderForWeb, which triggers the
                               // observer registered in observeData.
                               repository.request({ repository.getOrderForWeb(payType, productIdText) }, { liveData.value = it })
                           }
                       }
                    }
                }
            }
        }
    }
    /**
     * Lets the caller receive the created order.
     */
    interface OnPayResultListener {
        fun onPaySuccess(order: OrderForWebBean)
    }
}
