/*
 * Loads pay info to show the diamond balance, a scrolling line of recent payers, a three-column
 * product grid and the pay methods listed in payCfg. Tapping a product marks it checked and
 * records selectedIndex; tapping a pay method sends that method's pay type together with the
 * chosen product's id. A pay result opens its jumpUrl and sets payPending, so the next onResume
 * opens the bill list once. Every onResume also reloads the wallet balance.
 */
package com.live.lib.liveplus.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.PayProductInfoBean
import com.live.lib.base.model.Product
import com.live.lib.liveplus.R
import com.live.lib.liveplus.databinding.ActivityRechargeBinding
import delegate.ViewBindingDelegate
import ext.openUrl
import app.route.ArouterNavigator
import ext.onClick
import pay.ProductItemDecoration
import product.ProductAdapter
import recharge.RechargeViewModel
import androidx.core.view.isGone
import androidx.core.view.isVisible

@Route(path = "/tourists/recharge")
class RechargeActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityRechargeBinding::class.java, this)
    val adapter = ProductAdapter()
    private var viewModel: RechargeViewModel? = null

    private var productInfo: PayProductInfoBean? = null
    /**
     * Replaced by each payInfo result and handed to the adapter, so selectedIndex positions refer
     * to this same list.
     */
    var productList: List<Product>? = mutableListOf()
    /**
     * A value of -1 means no product is chosen, and the pay buttons stop with a toast while the
     * value is negative.
     */
    var selectedIndex = -1
    /**
     * Set once the payment URL has been opened, and consumed by onResume when the user comes back.
     */
    private var payPending = false

    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(binding)
    }

    override fun initViewModel() {
        viewModel = getViewModel(RechargeViewModel::class.java)
    }

    override fun observeData() {
        viewModel?.error?.observe(this) {
            dismissLoading()
            ToastUtils.showShort(it.errorMessage)
        }
        viewModel?.payInfo?.observe(this) { data ->
            dismissLoading()
            productInfo = data
            binding.tvDiamond.text = productInfo?.userDiamond.toString()
            var payUserList = data.payUserList
            if (payUserList != null && payUserList.isNotEmpty()) {
                var adText = ""
                // Joins the entries with six spaces between them but none after the last, so
                // entries a and b give a, six spaces, then b.
                for (i in payUserList.indices) {
                    var payUser = payUserList[i]
                    adText += payUser
                    if (i != payUserList.lastIndex) {
                        adText += "      "
                    }
                }
                // If every entry turns into an empty string, adText stays empty and the banner is
                // hidden as well.
                if (adText.isNotEmpty()) {
                    binding.tvRechargeAd.isVisible = true
                    binding.tvRechargeAd.text = adText
                    binding.tvRechargeAd.startMarquee()
                } else {
                    binding.tvRechargeAd.isGone = true
                }
            } else {
                binding.tvRechargeAd.isGone = true
            }
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = adapter
            adapter.isUseEmpty = false
            adapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.item_root) {
                    adapter as ProductAdapter
                    // Keeps a single selection: every product is unchecked, only the tapped one is
                    // checked again, and then the whole list is redrawn.
                    adapter.data.forEachIndexed { index, product ->
                        product.checked = false
                        if (index == position) {
                            product.checked = true
                        }
                    }
                    adapter.notifyDataSetChanged()
                    selectedIndex = position
                }
            }
            binding.recyclerView.addItemDecoration(ProductItemDecoration())
            productList = productInfo?.productList
            adapter.setList(productList)

            // Each configured pay type reveals its own row, and any type other than 1 or 2 is
            // skipped.
            productInfo?.payCfg?.forEach { payCfg ->
                /*1：微信，2：支付宝*/
                if (payCfg.payType == 1) {
                    binding.includePayWay.itemFootLlWchatPayLayout.isVisible = true
                }
                if (payCfg.payType == 2) {
                    binding.includePayWay.itemFootLlAliPayLayout.isVisible = true
                }
            }
        }

        viewModel?.payResult?.observe(this) {
            openUrl(it.jumpUrl)
            dismissLoading()
            payPending = true
        }

        viewModel?.wallet?.observe(this) {
            dismissLoading()
            binding.tvDiamond.text = it.diamond.toString()
        }

        viewModel?.loadPayInfo()
    }

    override fun setClickListeners() {
        onClick(
            binding.includePayWay.itemFootLlWchatPayLayout,
            binding.includePayWay.itemFootLlAliPayLayout,
            binding.tvBill
        ) {
            when (it) {
                binding.includePayWay.itemFootLlAliPayLayout -> {
                    if (selectedIndex < 0) {
                        ToastUtils.showShort("请选择充值内容")
                        return@onClick
                    }
                    showLoading()
                    // Pay type 2 here, and 1 in the next branch, match the payCfg values that made
                    // each row visible.
                    productList?.get(selectedIndex)?.let { product ->
                        viewModel?.pay(2, product.productId)
                    }
                }
                binding.includePayWay.itemFootLlWchatPayLayout -> {
                    if (selectedIndex < 0) {
                        ToastUtils.showShort("请选择充值内容")
                        return@onClick
                    }
                    showLoading()
                    productList?.get(selectedIndex)?.let { product ->
                        viewModel?.pay(1, product.productId)
                    }
                }
                binding.tvBill -> ArouterNavigator.navigate("/tourists/bill")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads the balance on every resume, including the first one, so it reflects a payment
        // that was just made.
        viewModel?.loadWallet()

        // Coming back from the opened payment page lands here; the flag is cleared before
        // navigating, so the bill list opens only once per payment.
        if (payPending) {
            payPending = false
            ArouterNavigator.navigate("/tourists/bill")
        }

    }
}
