/*
 * Shows the user's coin balance and a three-column grid of recharge products, both fed from
 * MainViewModel LiveData. initData registers observers for errors, product pages and user info,
 * then asks for the balance and for page 1 of the products, posting that result into
 * rechargeProducts. Each product page either replaces or extends the adapter list, depending on
 * pagingState.isRefresh, and pagingState is then updated. openPayPage raises pendingRefresh, and
 * the next onResume consumes it to call ViewFinder.refresh once; the balance itself is reloaded on
 * every resume.
 */
package com.simple.player.component.activity

import com.simple.player.bean.OrderForWebBean
import ext.openUrl
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.liveplus.R.color
import com.simple.player.R
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.databinding.ActivityPlayerRechargeBinding
import com.simple.player.http.ApiException
import app.live.adapter.MemberRecordAdapter
import delegate.ViewBindingDelegate
import helper.ViewFinder
import clicks.ClickHandler
import paging.LoadMoreHelper
import com.blankj.utilcode.util.ColorUtils
import app.viewmodel.MainViewModel
import app.adapter.GridSpacingDecoration
import widget.ReturnClickListener

@Route(path = "/player/recharge")
class PlayerRechargeActivity : MChatActivity() {

    val binding by ViewBindingDelegate(ActivityPlayerRechargeBinding::class.java, this)

    private var viewModel: MainViewModel? = null
    /**
     * Latest product page received; only the rechargeProducts observer writes it.
     */
    private var productPage: PageBean<RechargeProductBean>? = null
    /**
     * Set by openPayPage and cleared in onResume, so the refresh runs on the first resume after
     * the pay page only.
     */
    private var pendingRefresh: Boolean = false
    private val pagingState = LoadMoreHelper()
    val productAdapter = MemberRecordAdapter()
    var selectedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_player_recharge
    }

    override fun initView(bundle: Bundle?) {
        //标题
        findTitleBar(binding)?.let {
            it.binding.tvRight.setOnClickListener(ReturnClickListener)
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PlayerRechargeActivity, 3)
            adapter = productAdapter
            addItemDecoration(GridSpacingDecoration())
        }
        productAdapter.onItemClickListener = ClickHandler(this)
    }

    override fun initViewModel() {
        viewModel = getViewModel(MainViewModel::class.java)
    }

    override fun initData() {
        // If initViewModel left viewModel null, no observer is registered and nothing is
        // requested.
        viewModel?.let { viewModel ->
            viewModel.errorLiveData?.observe(this, Observer { throwable ->
                val error = (throwable as ApiException)
                hideLoading()
                val context: Context = this@PlayerRechargeActivity
                val errorMessage = error.errorMessage ?: ""
                // A null message becomes "" here, so neither a null nor an empty message shows a
                // toast.
                if (!TextUtils.isEmpty(errorMessage)) {
                    Toast.makeText(context.applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
                }
            })

            viewModel.rechargeProducts?.observe(this, Observer { result ->
                productPage = result
                productAdapter.apply {
                    // A refresh page replaces the list through setList; any other page is appended
                    // through addData.
                    if (pagingState.isRefresh) {
                        setList(result.records)
                    } else {
                        addData(result.records)
                    }
                    // Runs after the list change so that currentItems() already includes this
                    // page's records.
                    pagingState.update(currentItems(), result)
                    refreshListState(this, 1)
                }
            })

            viewModel.coinUserInfo?.observe(this, Observer { userInfo ->
                SpanUtils.with(binding.tivBalance.textView).apply {
                    append("账户余额：")
                    setForegroundColor(ColorUtils.getColor(color.color_ff232323))
                    append(userInfo.coins.toString())
                    setForegroundColor(ColorUtils.getColor(color.color_ffff9A01))
                }.create()
            })

            viewModel.loadCoinUserInfo()

            // 第1页，每页100条
            val pageNumber = 1.toString()
            val repository = viewModel.repository
            val liveData = viewModel.rechargeProducts
            repository.launchRequest(
                { repository.getRechargeProducts(pageNumber, "100") },
                { liveData.postValue(it) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the balance is requested twice at start-up
        // together with initData.
        viewModel?.loadCoinUserInfo()
        if (pendingRefresh) {
            // Cleared before the refresh so that a later resume does not repeat it.
            pendingRefresh = false
            ViewFinder.refresh()
        }
    }

    /** Opens [order]'s pay page; the balance and list refresh once the user is back. */
    fun openPayPage(order: OrderForWebBean) {
        openUrl(order.jumpUrl)
        pendingRefresh = true
    }
}
