/*
 * Shows the user's VIP status above a pager of VIP tabs. initView installs a single recharge tab.
 * When the appMember result arrives with status 1, the pager and indicator are rebuilt, with a
 * recharge tab only when isPurchase() is 1, followed by the welfare tab. Three sources write the
 * VIP badge and expiry text: the refresh_vip_key event, memberUserInfo and rechargeVM.vipInfo.
 * Whichever arrives last decides what is shown. onResume reloads the recharge and member info each
 * time the screen comes back.
 */
package com.simple.player.component.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.RefreshVipInfoBean
import com.simple.player.R
import com.simple.player.http.ApiException
import app.binding.ActivityVipBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import indicator.ColorUtils
import recharge.RechargeViewModel
import ui.ViewUtils
import viewbinding.ViewBindingDelegate
import app.viewmodel.MainViewModel
import app.home.VipRechargeFragment
import androidx.core.view.isVisible

@Route(path = "/player/vip")
class VipActivity : MChatActivity() {

    private val bindingDelegate = ViewBindingDelegate(ActivityVipBinding::class.java, this)

    private val binding: ActivityVipBinding by bindingDelegate

    private lateinit var videoVm: MainViewModel

    private lateinit var rechargeVM: RechargeViewModel

    /**
     * Shared by initView and the appMember observer. It is cleared and refilled each time the tabs
     * are built.
     */
    private val tabTitles = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(binding)

        // 初始化默认的tab页面
        tabTitles.clear()
        // Titles and fragments are added in step, so each title sits at the same index as its
        // fragment.
        tabTitles.add("充值会员")  // 默认页面

        val list = ArrayList<Fragment>()
        list.add(VipRechargeFragment())  // 默认页面

        ViewUtils.setFragments(binding.vp2, this, list)
        ColorUtils.setupNavigator(
            binding.vp2,
            this,
            tabTitles,
            binding.magicIndicator,
            true,
            1.0f,
            16
        )
        ViewUtils.bindIndicator(binding.vp2, binding.magicIndicator)
    }

    override fun initViewModel() {
        // 获取视频数据的ViewModel
        videoVm = getViewModel(MainViewModel::class.java)!!
        
        // 获取充值数据的ViewModel
        rechargeVM = getViewModel(RechargeViewModel::class.java)!!
        // Requests the member settings that the appMember observer uses to rebuild the tabs. It
        // runs after both view models are fetched, and the !! calls fail at once if either is
        // null.
        videoVm.loadAppMember()
    }

    @SuppressLint("SetTextI18n")
    override fun observeData() {
        // 监听VIP信息更新
        LiveEventBus.get("refresh_vip_key", RefreshVipInfoBean::class.java).observe(this) {
            ViewUtils.setVisible(binding.ivVipLogo, it.isVip)
            binding.tvVipTime.text = if (it.isVip) "有效期：${it.expireDate}" else "您还不是VIP，升级VIP可无限观影"
        }
        
        // 观察ViewModel的数据变化
        videoVm.apiError.observe(this@VipActivity) { throwable ->
            val apiException = throwable as ApiException
            // Errors from either view model are cast to ApiException. Each one hides the loading
            // indicator and shows its message as a toast.
            hideLoading()
            ToastUtils.showShort(apiException.errorMessage)
        }
        
        videoVm.memberUserInfo.observe(this@VipActivity) { info ->
            // 根据会员类型显示不同内容
            when (info.memberType) {
                // memberType 1 and 2 are shown the same way. Any other value leaves the badge and
                // text unchanged.
                0 -> { // 普通用户
                    ViewUtils.setVisible(binding.ivVipLogo, false)
                    binding.tvVipTime.text = "您还不是VIP，升级VIP可无限观影"
                }
                1 -> {
                    ViewUtils.setVisible(binding.ivVipLogo, true)
                    binding.tvVipTime.text = "有效期：${info.expireTime}"
                }
                2 -> {
                    ViewUtils.setVisible(binding.ivVipLogo, true)
                    binding.tvVipTime.text = "有效期：${info.expireTime}"
                }
            }
        }
        
        // 观察充值页面数据
        videoVm.appMember.observe(this) { appMem ->
            if (appMem.status == 1) {
                // 重建标签页
                tabTitles.clear()
                // A status other than 1 keeps the single tab set up in initView.
                val list = ArrayList<Fragment>()

                // When isPurchase() is not 1, both lists stay empty and the pager is left with no
                // recharge page; the welfare page follows it.
                if (appMem.isPurchase() == 1) {
                    tabTitles.add("充值会员")
                    list.add(VipRechargeFragment())
                }
                tabTitles.add("福利")
                list.add(app.home.VipWelfareFragment())

                ViewUtils.setFragments(binding.vp2, this, list)
                ColorUtils.setupNavigator(
                    binding.vp2,
                    this,
                    tabTitles,
                    binding.magicIndicator,
                    true,
                    1.0f,
                    16
                )
                ViewUtils.bindIndicator(binding.vp2, binding.magicIndicator)
            }
        }
        
        // 观察充值数据
        rechargeVM.errorLiveData.observe(this@VipActivity) { throwable ->
            val apiException = throwable as ApiException
            hideLoading()
            ToastUtils.showShort(apiException.errorMessage)
        }
        
        rechargeVM.vipInfo.observe(this@VipActivity) { rechargeUserBean ->
            // 设置用户信息
            binding.tvName.text = rechargeUserBean.name
            binding.civCover.load(rechargeUserBean.avatar) {
                // The boy avatar is shown both while the image loads and when loading fails.
                placeholder(R.drawable.icon_avatar_boy) // 占位图
                error(R.drawable.icon_avatar_boy)       // 错误图
            }

            // 更新会员信息
            ViewUtils.setVisible(binding.ivVipLogo, rechargeUserBean.isVip)
            binding.tvVipTime.text = if (rechargeUserBean.isVip) "有效期：${rechargeUserBean.expireDate}" else "您还不是VIP，升级VIP可无限观影"
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. The name, avatar and VIP status therefore
        // refresh after the user returns from another screen.
        rechargeVM.loadVipInfo()
        videoVm.loadMemberUserInfo()
    }

}
