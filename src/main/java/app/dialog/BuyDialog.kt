/*
 * Shows a coin purchase prompt for one video and places the order. Loading runs as a chain:
 * observeData asks the view model for member info, the member observer stores it in memberInfo and
 * then asks for coin info, and the coin observer uses both to show prices, choose the buy button,
 * and show recharge when the balance is too low. A buy click takes its price from memberInfo and
 * launches a PayBlock on the view model's repository. Emissions on videoVM.url reach
 * listener.onVideoUnlocked, and dismissDialog notifies listener.dismiss first.
 */
package app.dialog

import ext.setVisible
import app.route.RouteNavigator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.simple.player.R
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.VideoAndAd
import com.simple.player.http.ApiException
import app.binding.BuyDialogBinding
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import ext.onClick
import base.BaseDialogFragment
import network.PayBlock
import network.PayErrorBlock
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils

/**
 * The video comes in through the constructor; its coinPrice, coinPriceVip and vid are used for
 * display and for the order.
 */
class BuyDialog(private val videoAd: VideoAndAd) : BaseDialogFragment() {

    private lateinit var binding: BuyDialogBinding
    private lateinit var videoVM: MainViewModel
    /**
     * Null until the member observer fires. While it is null, a buy click places no order and the
     * coin observer builds no button label.
     */
    private var memberInfo: MemberUserInfo? = null
    /**
     * Set by the caller after construction; both callbacks are skipped when it is null.
     */
    var listener: BuyListener? = null

    /**
     * Sets up the base dialog window: dimmed background, 288x256 dp, centered.
     */
    init {
        dimAmount = true
        width = SizeUtils.dp2px(288f)
        height = SizeUtils.dp2px(256f)
        gravity = Gravity.CENTER
    }

    override fun getLayoutId(): Int = R.layout.dialog_buy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BuyDialogBinding.bind(view)
    }

    override fun initViewModel() {
        videoVM = getViewModel(MainViewModel::class.java)
    }

    override fun observeData() {
        videoVM.errorLiveData.observe(
            this,
            BuyErrorObserver()
        )
        // The same LiveData is handed to PayErrorBlock when an order is placed. Any value on it is
        // reported as an unlock, and its content is not read.
        videoVM.url.observe(this) {
            listener?.onVideoUnlocked()
        }
        videoVM.coinUserInfo.observe(this) {
            binding.tvBalance.text = "${it.coins}"
            binding.tvPrice.text = "${videoAd.coinPrice}"
            binding.tvVipPrice.text = "${videoAd.coinPriceVip}"

            val balance = it.coins
            // A missing coinPrice counts as 0, so any positive balance passes the check below. For
            // example, coins 5 with price null gives 5 > 0, which shows a buy button.
            val price = videoAd.coinPrice ?: 0f
            val member = memberInfo

            // The comparison is strict: coins 10 against price 10 shows recharge, not buy.
            if (balance > price) {//余额是否大于原价
                // Member types 1 and 2 get the VIP button. A null memberInfo or any other type
                // falls to the plain button.
                if (member != null && (member.memberType == 1 || member.memberType == 2)) {
                    binding.tvCoin.isVisible = false
                    binding.tvCoinVip.isVisible = true
                } else {//不是VIP，直接购买
                    binding.tvCoin.isVisible = true
                    binding.tvCoinVip.isVisible = false
                }
                binding.tvRecharge.isVisible = false
            } else {
                binding.tvCoin.isVisible = false
                binding.tvRecharge.isVisible = true
            }

            // Labels are built only for types 0, 1 and 2. Any other type, or a null memberInfo,
            // leaves both button texts unchanged.
            if (member != null) {
                when (member.memberType) {
                    0 -> {
                        // SpanUtils builds the text from the price and a diamond icon, and
                        // create() applies it to the button.
                        SpanUtils.with(binding.tvCoin).apply {
                            append("原价购买（")
                            append(videoAd.coinPrice.toString())
                            appendImage(R.drawable.ic_player_diamond)
                            append("）")
                            create()
                        }
                    }

                    1, 2 -> {
                        SpanUtils.with(binding.tvCoinVip).apply {
                            append("VIP优惠价购买（")
                            append(videoAd.coinPriceVip.toString())
                            appendImage(R.drawable.ic_player_diamond)
                            append("）")
                            create()
                        }
                    }
                }
            }
        }

        videoVM.memberUserInfo.observe(this) {
            memberInfo = it

            // Coins are requested only after memberInfo is stored, so the coin result this
            // triggers can pick buttons and labels by membership type.
            videoVM.loadCoinUserInfo()
        }

        // Starts the chain; no other loading call is made in this dialog.
        videoVM.loadMemberUserInfo()
    }

    override fun initClick() {
        onClick(
            binding.tvCoin,
            binding.tvCoinVip,
            binding.tvVip,
            binding.tvRecharge,
        ) { view ->
            when (view) {
                binding.tvVip -> {
                    ArouterNavigator.openVip()
                    dismissDialog()
                }

                binding.tvRecharge -> {
                    RouteNavigator.navigate("/player/recharge")
                    dismissDialog()
                }

                binding.tvCoin, binding.tvCoinVip -> {
                    // Stays null when memberInfo is missing or its type is not 0, 1 or 2; the
                    // click then does nothing.
                    var price: Float? = null

                    val member = memberInfo

                    if (member != null) {
                        when (member.memberType) {
                            0 -> {//原价
                                price = videoAd.coinPrice
                            }

                            1,2 -> {//VIP价
                                price = videoAd.coinPriceVip
                            }
                        }
                    }

                    // A zero, negative or missing price places no order. Price and vid go to
                    // PayBlock as strings, so 12.0f becomes "12.0".
                    if (price != null && price > 0) {
                        //下单
                        val repository = videoVM.repository
                        repository.launch(
                            PayBlock(price.toString(), videoAd.vid.toString(), repository),
                            PayErrorBlock(videoVM.url),
                        )
                    }
                }
            }
        }
    }

    /**
     * The listener hears dismiss before the base class closes the dialog. This covers every close
     * made through this method, including the VIP and recharge clicks.
     */
    override fun dismissDialog() {
        listener?.dismiss()

        super.dismissDialog()
    }

    /**
     * Every value on errorLiveData must be an ApiException, or the cast throws ClassCastException.
     * Its message is shown as a short toast.
     */
    class BuyErrorObserver<T> : Observer<T> {
        override fun onChanged(error: T) {
            error as ApiException

            ToastUtils.showShort(error.errorMessage)
        }
    }

    /**
     * Implemented by the caller: onVideoUnlocked follows each url emission, and dismiss comes
     * before each close through dismissDialog.
     */
    interface BuyListener {
        fun onVideoUnlocked()

        fun dismiss()
    }
}
