/*
 * Drives the "me" profile screen. onCreateView inflates and binds the layout, and onViewCreated
 * fills the header from the cached session and sets up a fixed entry list. onResume, only while a
 * session token exists, asks three view models for wallet, banner, membership, invite and
 * statistics data. Each result arrives through a LiveData observer registered in
 * observeViewModels, which rewrites the matching views, so the screen refreshes on every resume.
 * Invite data is also cached in a field so two click branches can copy the code or open the
 * parent-binding dialog, and a timestamp in local storage limits the id-card dialog to once per
 * calendar day.
 */
package app.home

import ext.ViewUtils
import ext.CoroutineUtils
import app.route.RouteNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BannerAdapter
import app.adapter.BannerClickListener
import app.binding.MeFragmentBinding
import app.dialog.BindParentDialog
import app.dialog.DrawerDialog
import app.dialog.IdCardDialog
import app.live.adapter.BannerImageAdapter
import app.live.adapter.OnlineListAdapter
import app.route.ArouterNavigator
import app.viewmodel.MainViewModel
import banner.BannerDataHolder
import banner.BannerLoadCoroutine
import app.base.BaseFragment
import clicks.ClickHandler
import coil.load
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.live.lib.base.model.UserWalletBean
import com.live.lib.liveplus.R as LivePlusR
import com.simple.player.R
import com.simple.player.bean.CoinUserInfoBean
import com.simple.player.bean.InviteInfoBean
import com.simple.player.bean.MeEnterBean
import com.simple.player.bean.MemberUserInfo
import com.simple.player.bean.UserStatisticsBean
import com.simple.player.http.ApiException
import java.util.Calendar
import com.alibaba.android.arouter.launcher.ARouter
import recharge.RechargeViewModel
import session.UserSession
import storage.LocalStore
import userprofile.LiveRoomViewModel
import com.blankj.utilcode.util.ColorUtils
import ext.onClick
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import coroutine.tryCatch

class MeFragment : BaseFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The three view models are obtained in initViewModels and are lateinit, so every observer and
     * load call depends on initViewModels having run first.
     */
    private lateinit var videoVm: MainViewModel
    private lateinit var rechargeVM: RechargeViewModel
    private lateinit var avVm: LiveRoomViewModel

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MeFragmentBinding

    /**
     * Holds the last invite data delivered by the observer and is null until the first load; both
     * invite click branches do nothing while it is null.
     */
    private var inviteInfo: InviteInfoBean? = null
    /**
     * Used both to build the invite-code text and to strip it again when copying, so the two stay
     * in step only because they share this one value.
     */
    private val inviteCodePrefix = "我的邀请码: "

    /**
     * The entry list shown in recyclerView starts empty and is filled in onViewCreated.
     */
    val entryAdapter = OnlineListAdapter(ArrayList(), 2)

    override fun initViewModels() {
        videoVm = getViewModel(MainViewModel::class.java)
        rechargeVM = getViewModel(RechargeViewModel::class.java)
        avVm = getViewModel(LiveRoomViewModel::class.java)
    }

    override fun observeViewModels() {
        // The error observers on all three view models work the same way: they hide any loading
        // indicator and toast the exception's errorMessage.
        videoVm.error.observe(
            this,
            Observer { exception: ApiException? ->
                dismissLoading()
                ToastUtils.showShort(exception!!.errorMessage)
            })

        videoVm.memberUserInfo.observe(
            this,
            Observer { memberUserInfo: MemberUserInfo? ->
                when (memberUserInfo!!.memberType) {
                    // memberType 0 hides the VIP badge and 1 or 2 shows it. Any other value leaves
                    // the badge as it was, for example as bindUserInfo set it from
                    // UserSession.isVip.
                    0 -> {
                        ViewUtils.setVisible(binding.ivVipLogo, false)
                    }

                    1, 2 -> {
                        ViewUtils.setVisible(binding.ivVipLogo, true)
                    }
                }
            })

        // Both this observer and the wallet observer write diamondText, so whichever emits last
        // decides the number shown: coins here, diamond there.
        videoVm.coinUserInfo.observe(
            this,
            Observer { coinUserInfoBean: CoinUserInfoBean? ->
                binding.diamondText.text = coinUserInfoBean!!.coins.toString()
            })

        videoVm.userStatistics.observe(
            this,
            Observer { userStatisticsBean: UserStatisticsBean? ->
                val spanUtils = SpanUtils.with(binding.tvFollow)
                // The three counters are built the same way: the number at 18sp, bold and dark,
                // then a line break and the caption at 14sp in grey. SpanUtils applies each style
                // call to the span appended just before it, and create() writes the result into
                // the TextView. For focusCnt 12 the view shows "12" above "关注".
                spanUtils.append(userStatisticsBean!!.focusCnt.toString())
                spanUtils.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff333333))
                spanUtils.setFontSize(18, true)
                spanUtils.setBold()
                spanUtils.append("\n关注")
                spanUtils.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff999999))
                spanUtils.setFontSize(14, true)
                spanUtils.create()

                val spanUtils2 = SpanUtils.with(binding.tvFans)
                spanUtils2.append(userStatisticsBean.fansCnt.toString())
                spanUtils2.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff333333))
                spanUtils2.setFontSize(18, true)
                spanUtils2.setBold()
                spanUtils2.append("\n粉丝")
                spanUtils2.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff999999))
                spanUtils2.setFontSize(14, true)
                spanUtils2.create()

                val spanUtils3 = SpanUtils.with(binding.likesText)
                spanUtils3.append(userStatisticsBean.thumbsCnt.toString())
                spanUtils3.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff333333))
                spanUtils3.setFontSize(18, true)
                spanUtils3.setBold()
                spanUtils3.append("\n获赞")
                spanUtils3.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff999999))
                spanUtils3.setFontSize(14, true)
                spanUtils3.create()
            })

        // The info is cached first so the click handlers in setClickListeners can read it.
        videoVm.inviteInfo.observe(this, Observer { info: InviteInfoBean? ->
            inviteInfo = info
            //邀请码
            val spanUtils = SpanUtils.with(binding.tvInviteCode)
            // With a code "AB12" this shows the prefix followed by "AB12"; the copy branch later
            // removes exactly the prefix length to get "AB12" back.
            spanUtils.append(inviteCodePrefix + info!!.inviteCode)
            spanUtils.create()
            //我的上级
            if (info.hasParent == true) { //是否已经绑定上级  true 是，false 否
                val spanUtil2 = SpanUtils.with(binding.tvSuperiors)
                spanUtil2.append("我的上级：${info.parentAccount}") //上级账号
                spanUtil2.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff999999))
                spanUtil2.create()
            } else {
                val spanUtil2 = SpanUtils.with(binding.tvSuperiors)
                spanUtil2.append("我的上级：${info.parentAccount}") //上级账号
                spanUtil2.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_ff999999))
                spanUtil2.append("去绑定 >")
                spanUtil2.setForegroundColor(ColorUtils.getColor(LivePlusR.color.color_fffe2442))
                spanUtil2.create()
            }
        })

        videoVm.splashAdList.observe(this, Observer { splashAdEntities ->
            if (splashAdEntities.isNotEmpty()) {
                // A non-empty list is also handed to BannerLoadCoroutine inside lifecycleScope,
                // which ties that work to this fragment's lifecycle.
                val holder = BannerDataHolder(splashAdEntities)

                lifecycleScope.tryCatch(BannerLoadCoroutine(holder, null))
            }

            // The banner is set up even for an empty list, with auto-play and looping off.
            // bannerView is shared with the bannersVipLive observer below, so whichever of the two
            // emits last owns its adapter and content.
            binding.bannerView.apply {
                setAdapter(BannerAdapter(1))
                this@MeFragment.lifecycle.addObserver(this)
                setAutoPlay(false)
                setCanLoop(false)
                setIndicatorVisibility(0)
                setOnPageClickListener(BannerClickListener(this, 3))
                create(splashAdEntities)
            }
        })

        rechargeVM.errorLiveData.observe(this, Observer { error: ApiException? ->
            dismissLoading()
            ToastUtils.showShort(error!!.errorMessage)
        })

        rechargeVM.wallet.observe(
            this,
            Observer { userWalletBean: UserWalletBean? ->
                binding.diamondText.text = userWalletBean!!.diamond.toString()
            })

        avVm.errorLiveData.observe(this, Observer { error: ApiException? ->
            dismissLoading()
            ToastUtils.showShort(error!!.errorMessage)
        })

        avVm.bannersVipLive.observe(this, Observer { banners ->
            if (banners.isNotEmpty()) {
                // Unlike the splash list, an empty banner list leaves bannerView untouched. A
                // non-empty one makes it visible and replaces any adapter the splash observer set.
                ViewUtils.setVisible(binding.bannerView, true)
                binding.bannerView.apply {
                    setAdapter(BannerImageAdapter())
                    this@MeFragment.lifecycle.addObserver(this)
                    setRoundCorner(SizeUtils.dp2px(8f))
                    setIndicatorVisibility(0)
                    setOnPageClickListener(BannerClickListener(binding.bannerView, 1))
                    create(banners)
                }
            }
        })
    }

    override fun setClickListeners() {
        // One shared listener covers the listed views and dispatches on the tapped view's
        // identity; views not passed here get no handler from this method.
        onClick(
            binding.ivDrawer,
            binding.tivIdCard,
            binding.tvEditInfo,
            binding.cltVip,
            binding.cltDiamond,
            binding.tvFollow,
            binding.tvFans,
            binding.cltPromote,
            binding.tvInviteCode,
            binding.tvSuperiors,
            binding.tvSwitchAccount,
            listener = {
                when (it) {
                    binding.tvSwitchAccount -> {
                        ARouter.getInstance().build("/login/sms_login").navigation()
                    }

                    binding.ivDrawer -> {
                        DrawerDialog().show(childFragmentManager)
                    }

                    binding.tivIdCard -> {
                        ArouterNavigator.openQrScan("")
                    }

                    binding.tvEditInfo -> {
                        RouteNavigator.navigate("/player/modify_info")
                    }

                    binding.cltVip -> {
                        ArouterNavigator.openVip()
                    }

                    binding.cltDiamond -> {
                        ArouterNavigator.navigate("/tourists/recharge")
                    }

                    binding.tvFollow, binding.tvFans -> {
                        RouteNavigator.navigate("/player/ff")
                    }

                    binding.cltPromote -> {
                        ArouterNavigator.navigate("/player/agent")
                    }

                    binding.tvInviteCode -> {
                        // A tap before the first inviteInfo emission does nothing, because the
                        // code text has not been built yet.
                        if (inviteInfo == null) return@onClick

                        val chars = binding.tvInviteCode.text
                        if (chars.isNullOrEmpty()) return@onClick
                        // Strips the prefix by length. The prefix is 7 characters, so the text
                        // "我的邀请码: AB12" (11 characters) gives subSequence(7, 11) = "AB12". This
                        // only holds while the TextView text was built from inviteCodePrefix.
                        val code = chars.subSequence(inviteCodePrefix.length, chars.length)
                        ClipboardUtils.copyText(code.toString())
                        ToastUtils.showShort("邀请码已复制")
                    }

                    binding.tvSuperiors -> {
                        if (inviteInfo == null) return@onClick
                        // The dialog opens only when hasParent is false or null.
                        if (inviteInfo!!.hasParent == true) return@onClick

                        val dialog = BindParentDialog()
                        // After a successful bind, invite info is reloaded so the observer redraws
                        // tvSuperiors in its bound form. The reload is skipped when the cached
                        // invite code is null or empty.
                        dialog.successListener = object : BindParentDialog.BindSuccessListener {
                            override fun onSuccess() {
                                val code = inviteInfo?.inviteCode
                                if (code.isNullOrEmpty()) return
                                videoVm.loadInviteInfo()
                            }
                        }
                        dialog.show(childFragmentManager)
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): View {
        // Inflates with attach set to false and adds the view manually only when asked, so it is
        // never attached twice; in that case container must be non-null.
        val view = inflater.inflate(R.layout.fragment_me, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        this.binding = MeFragmentBinding.bind(view)
        return this.binding.root
    }

    /**
     * Fills the header straight from UserSession without a network call, so cached values show
     * before the view-model loads return.
     */
    private fun bindUserInfo() {
        binding.civCover.load(UserSession.avatar) { placeholder(R.drawable.icon_avatar_boy) }
        binding.nameText.text = UserSession.name
        binding.idText.text = "ID：${UserSession.userId}"
        ViewUtils.setVisible(binding.ivVipLogo, UserSession.isVip)
    }

    override fun onResume() {
        super.onResume()
        // With an empty token nothing is loaded and no id-card dialog is shown.
        if (UserSession.token.isNotEmpty()) {
            rechargeVM.loadWallet()
            avVm.loadBanners("6", null)
            bindUserInfo()
            videoVm.loadMemberUserInfo()
            videoVm.loadInviteInfo()
            // Statistics go through the repository directly, and the result is written into
            // videoVm.userStatistics, which triggers the counter observer.
            videoVm.repository.request({ videoVm.repository.getUserStatistics(UserSession.userId.toString()) }, { videoVm.userStatistics.value = it })

            //一天一次
            val lastTime = LocalStore.mmkv.decodeLong("id_card", 0L)
            // The stored time defaults to 0, so a first run always falls outside today. The
            // calendar is set to midnight of the current day in the default time zone.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val todayZeroMills = calendar.timeInMillis
            // The day window is [today 00:00, tomorrow 00:00), 86,400,000 ms long. That value fits
            // in Int before it is added to the Long.
            val tomorrowZeroMills = todayZeroMills + (24 * 60 * 60 * 1000)

            // For example, if today starts at T and the stored time is T + 3,600,000 (01:00), the
            // dialog was already shown today and the method returns. A stored time of T − 1 falls
            // outside the window, so the dialog shows again.
            if (lastTime in todayZeroMills until tomorrowZeroMills) return

            // The timestamp is saved before the dialog is shown, so the once-per-day limit holds
            // even if the dialog is dismissed at once.
            LocalStore.put("id_card", System.currentTimeMillis())
            val dialog = IdCardDialog()
            dialog.show(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows session data immediately; onResume binds it again on each resume.
        bindUserInfo()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(
                binding.recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyclerView.adapter = entryAdapter
        // Item taps are handed to a ClickHandler built with this fragment.
        entryAdapter.setOnItemClickListener(ClickHandler(this))

        // The entry ids are strings and do not follow display order: "0", "4", "1", "3", "5", "7",
        // "6".
        val beanList = ArrayList<Any>()
        beanList.add(MeEnterBean("0", R.drawable.icon_beauty, "身份卡"))
        beanList.add(MeEnterBean("4", R.drawable.icon_my_user_auth, "找回账号"))
        beanList.add(MeEnterBean("1", R.drawable.ic_welfare, "福利"))
        beanList.add(MeEnterBean("3", R.drawable.icon_my_task, "账单"))
        beanList.add(MeEnterBean("5", R.drawable.icon_my_earning, "已购视频"))
        beanList.add(MeEnterBean("7", R.drawable.ic_promote, "已购游戏"))
        beanList.add(MeEnterBean("6", R.drawable.icon_official_service, "在线客服"))

        // Replaces the adapter's data with these seven entries each time the view is created.
        entryAdapter.setNewData(beanList)
    }
}
