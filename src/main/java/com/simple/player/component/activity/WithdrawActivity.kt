/*
 * Lets the user withdraw cash from their balance through MainViewModel. The screen loads the cash
 * user info and the withdrawal configs, shows the balance, and lists only the configs whose status
 * is 1. Tapping tvOk checks the typed amount against userInfo.balance and sends a withdraw request
 * for the selected config. A successful result reloads the cash info, which refreshes the balance
 * shown. userInfo is shared between the cashUserInfo observer and the click handler, and the
 * handler does nothing until userInfo has arrived.
 */
package com.simple.player.component.activity

import ext.clicks
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.simple.player.R
import com.simple.player.bean.CashUserInfo
import com.simple.player.bean.WithdrawConfigBean
import app.binding.ActivityWithdrawBinding
import ext.onClick
import clicks.ClickHandler
import listener.BackClickListener
import listener.InputTextWatcher
import repository.WithdrawConfigRequestBlock
import repository.WithdrawConfigResultBlock
import repository.WithdrawRequestBlock
import repository.WithdrawResultBlock
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import withdraw.WithdrawAdapter
import com.live.lib.liveplus.R as LivePlusR
import com.blankj.utilcode.util.ColorUtils

/**
 * 提现页面
 */
@Route(path = "/player/withdraw")
class WithdrawActivity : MChatActivity() {

    lateinit var viewModel: MainViewModel

    val binding: ActivityWithdrawBinding by ViewBindingDelegate(ActivityWithdrawBinding::class.java, this)

    override fun getLayoutId() = R.layout.activity_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        // The safe-call chain attaches BackClickListener to the right title button only when
        // initTitleBar returns a bar.
        initTitleBar(binding)?.binding?.tvRight?.setOnClickListener(BackClickListener)
        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = withdrawAdapter
            withdrawAdapter.itemClickListener = ClickHandler(this@WithdrawActivity)
            editText.addTextChangedListener(InputTextWatcher(this@WithdrawActivity))
        }
    }

    override fun initViewModel() {
        viewModel = createViewModel(MainViewModel::class.java)!!
    }

    override fun observeViewModel() {
        viewModel.error.observe(this) {
            this.hideLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        viewModel.withdraw.observe(this) {
            // isSuccess is nullable, so both null and false count as failure and leave the balance
            // as it is.
            if (it.isSuccess == true)
                viewModel.loadCashUserInfo()
        }
        viewModel.cashUserInfo.observe(this) {
            userInfo = it
            //可提余额：520.00
            SpanUtils.with(binding.tvBalance).apply {
                append("可提余额：")
                setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff232323))
                // Each setForegroundColor colours the text appended just before it; a null balance
                // is shown as "0.00".
                append(it.balance ?: "0.00")
                setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ffff9A01))
                create()
            }
        }
        viewModel.loadCashUserInfo()

        viewModel.withdrawConfigs.observe(this) {
            // An empty list leaves the adapter untouched. Otherwise statuses [1, 0, 1] show two
            // entries.
            if (it.isNotEmpty()) {
                it.filter { item ->
                    item.status == 1
                }.also { kind ->
                    withdrawAdapter.setList(kind)
                }
            }
        }
        val repository = viewModel.repository
        repository.request(
            WithdrawConfigRequestBlock(repository, null),
            WithdrawConfigResultBlock(viewModel.withdrawConfigs, null)
        )
    }

    /**
     * Created when the activity object is constructed, so it already exists when initView and the
     * observers use it.
     */
    val withdrawAdapter = WithdrawAdapter(ArrayList(), 2)

    override fun initClickListeners() {
        binding.apply {
            clicks(tvOk) { view ->
                if (view != tvOk) return@clicks
                // A null or empty balance ends the click silently with no message.
                val userMoney = userInfo?.balance?.takeIf {
                    it.isNotEmpty()
                }?.toFloat() ?: return@clicks
                if (userMoney <= 0) {
                    ToastUtils.showShort("当前可提余额为0 !")
                    return@clicks
                }
                // Text that is not a number, including an empty field, makes toFloat throw; the
                // click then ends without a message.
                val inputTextMoney = try {
                    binding.editText.text.toString().toFloat()
                } catch (e: Exception) {
                    return@clicks
                }
                // The amount may equal the balance: a balance of 100 allows 100 but not 100.5.
                if (inputTextMoney > userMoney) {
                    ToastUtils.showShort("提现金额不能大于可提余额 !")
                    return@clicks
                }
                var withdrawType = ""
                // If several configs are selected, the last one in adapter order wins; with none
                // selected, withdrawType stays empty and nothing is sent.
                withdrawAdapter.data.forEach {
                    val data = it as WithdrawConfigBean
                    if (data.isSelect)
                        withdrawType = data.withdrawType ?: ""
                }
                if (withdrawType.isEmpty()) return@clicks
                val repository = viewModel.repository
                repository.request(
                    WithdrawRequestBlock(withdrawType, inputTextMoney.toString(), repository, null),
                    WithdrawResultBlock(viewModel.withdraw, null)
                )
            }
        }
    }

    var userInfo: CashUserInfo? = null
    /**
     * deduction, exchangeRate and amount all start at 0, so until they are changed the arrival
     * text shows "0.00".
     */
    var deduction = 0.0f
    var exchangeRate = 0.0f
    var amount = 0.0f

    fun updateArrivalText() {
        // For example, amount 100 with exchangeRate 7 and deduction 1.5 gives "698.50"; the result
        // is rounded to two decimals.
        val arrival = "%.2f".format(amount * exchangeRate - deduction)
        //实际到账: 688.25
        binding.tvActual.let {
            SpanUtils.with(it).apply {
                append("实际到账: ")
                setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff232323))
                append(arrival.toString())
                setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ffff9A01))
                create()
            }
        }
    }
}
