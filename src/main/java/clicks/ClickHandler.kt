/*
 * Routes item clicks from BaseQuickAdapter lists to handling that depends on which screen, dialog,
 * adapter or view owns the list. Each public constructor pairs the host with an integer code.
 * onItemClick switches on that code, casts owner back to the host type and usually reads the
 * tapped item from the host's own adapter data. Many branches first check connectivity and only
 * show a toast when offline. Selection branches clear the old selected flag, set the new one and
 * notify just those rows. Other branches navigate through ArouterNavigator or ARouter, open URLs,
 * post LiveEventBus events or show dialogs, while all state stays in the host.
 */
package clicks

import util.CoroutineUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.game.component.activity.GameHistoryActivity
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.VipInfo
import com.live.lib.liveplus.R
import com.live.lib.liveplus.activity.RechargeActivity
import com.live.lib.liveplus.view.ExpandView
import com.simple.player.bean.Ad
import com.simple.player.bean.DrawerBean
import com.simple.player.bean.EventBean
import com.simple.player.bean.FFListBean
import com.simple.player.bean.FlagsBean
import com.simple.player.bean.MeEnterBean
import com.simple.player.bean.MsgListBean
import com.simple.player.bean.RechargeProductBean
import com.simple.player.bean.SearchTagBean
import com.simple.player.bean.TopicPageListBean
import com.simple.player.bean.VideoAndAd
import com.simple.player.component.activity.ActorDetailsActivity
import com.simple.player.component.activity.CallHistoryActivity
import com.simple.player.component.activity.MoreActivity222
import com.simple.player.component.activity.PlayerRechargeActivity
import com.simple.player.component.activity.SearchResultActivity
import com.simple.player.component.activity.SimplePlayActivity
import com.simple.player.component.activity.SimplePlayActivity222
import com.simple.player.component.activity.TopicDetailsActivity
import com.simple.player.component.activity.WithdrawActivity
import ext.openUrl
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import app.route.ArouterNavigator
import com.chad.library.adapter.base.listener.OnItemClickListener
import player.VideoAdAdapter
import player.VipPayListener
import recharge.RechargePayListener
import app.dialog.DrawerDialog
import app.dialog.IntroductionDialog
import app.dialog.PayWayDialog
import popup.UserCenterDialogFragment
import session.UserSession
import request.OperateRequest
import request.PostResult
import fragments.FFListFragment
import app.home.FlowVideoFragment
import fragments.HomeVideoFragment
import app.home.MeFragment
import fragments.MessageFragment
import fragments.TopicListFragment
import app.home.VideoListFragment
import app.home.VipRechargeFragment
import app.event.EventSendAction
import com.blankj.utilcode.util.ColorUtils
import dialogs.BottomListFragment
import app.recharge.RechargeDialog
import dialogs.ChooseDialogFragment
import dialogs.RechargeProductFragment
import countdialog.CountDialogFragment
import adlist.AdListAdapter
import app.live.adapter.DialogListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import coroutine.tryCatch

/*
 * 列表条目点击监听：按构造时传入的持有者 (Activity/Fragment/Adapter/View) 类型分派对应的点击处理逻辑。
 */
class ClickHandler private constructor(val clickType: Int, val owner: Any) : OnItemClickListener {

    /**
     * Each public constructor fixes the clickType that onItemClick switches on, so a new host needs both a
     * constructor and a matching branch. The codes do not follow declaration order:
     * SimplePlayActivity222 is 15 and SimplePlayActivity is 14.
     */
    constructor(host: GameHistoryActivity) : this(0, host)

    constructor(host: RechargeActivity) : this(2, host)

    constructor(host: ExpandView) : this(5, host)

    constructor(host: ActorDetailsActivity) : this(9, host)

    constructor(host: CallHistoryActivity) : this(10, host)

    constructor(host: MoreActivity222) : this(11, host)

    constructor(host: PlayerRechargeActivity) : this(12, host)

    constructor(host: SearchResultActivity) : this(13, host)

    constructor(host: SimplePlayActivity222) : this(15, host)

    constructor(host: SimplePlayActivity) : this(14, host)

    constructor(host: TopicDetailsActivity) : this(16, host)

    constructor(host: WithdrawActivity) : this(17, host)

    constructor(host: DialogListAdapter) : this(7, host)

    constructor(host: RechargeProductFragment) : this(4, host)

    constructor(host: BottomListFragment) : this(3, host)

    constructor(host: VideoAdAdapter) : this(6, host)

    constructor(host: AdListAdapter) : this(8, host)

    constructor(host: DrawerDialog) : this(18, host)

    constructor(host: IntroductionDialog) : this(19, host)

    constructor(host: TopicListFragment) : this(26, host)

    /**
     * Code 27 has no explicit branch in onItemClick; it reaches the final else, which treats every
     * unmatched code as a VipRechargeFragment.
     */
    constructor(host: VipRechargeFragment) : this(27, host)

    constructor(host: VideoListFragment) : this(22, host)

    constructor(host: FFListFragment) : this(23, host)

    constructor(host: FlowVideoFragment) : this(20, host)

    constructor(host: HomeVideoFragment) : this(21, host)

    constructor(host: MeFragment) : this(24, host)

    constructor(host: MessageFragment) : this(25, host)

    /**
     * CountDialogFragment takes code 1.
     */
    constructor(host: CountDialogFragment) : this(1, host)

    /**
     * The position comes from the clicked adapter, but most branches index a list held by the host
     * and assume it is that same list. Direct data[position] reads throw if the position is out of
     * range. getItemOrNull instead returns null, and those branches then skip the work.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // clickType never changes after construction, so one handler instance always runs the same
        // branch.
        when (clickType) {
            0 -> { // GameHistoryActivity
                val act = owner as GameHistoryActivity
                // When offline, the branch shows the toast and stops there, so no game is opened.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    // The cast throws ClassCastException if the row holds any other type.
                    val bean = act.adapter.data[position] as com.live.lib.base.model.GameDetail
                    ArouterNavigator.openGame(bean.game_id)
                }
            }
            1 -> { // CountDialogFragment
                val frag = owner as CountDialogFragment
                // The tapped entry's count is written into tvCount before onCountChanged is called
                // on the host.
                frag.countAdapter.data[position].let {
                    frag.binding.tvCount.text = it.count.toString()
                    frag.onCountChanged()
                }
            }
            2 -> { // RechargeActivity
                val act = owner as RechargeActivity
                // Tapping the row that is already selected does nothing. For example, with
                // selectedIndex 1, tapping 1 causes no rebind.
                if (act.selectedIndex != position) { // 选择支付产品
                    // The loop clears every selected product, not only the one at selectedIndex,
                    // and notifies each cleared row. productList!! throws if the list is null.
                    // Example: selectedIndex 1, tap 3 gives row 1 cleared and notified, index set
                    // to 3, then row 3 set and notified.
                    act.productList!!.forEachIndexed { idx, item -> if (item.isSelected) { item.isSelected = false; act.adapter.notifyItemChanged(idx) } }
                    act.selectedIndex = position
                    act.productList?.get(position)?.isSelected = true
                    act.adapter.notifyItemChanged(position)
                }
            }
            3 -> { // BottomListFragment
                val fragment = owner as BottomListFragment
                // The item comes from the clicked adapter rather than a host field. The safe cast
                // gives null for a missing row or a different bean type, and the click is then
                // ignored.
                val bean = adapter.getItemOrNull(position) as? com.live.lib.base.model.SimpleBottomListBean
                bean?.let {
                    // Tag "0" opens a dialog. Tags "1" and "2" call operate with the tag as the
                    // operation. Tags "3" to "5" also need targetName, and the !! throws if it is
                    // null. A null viewModel skips every tag except "0", and unknown tags are
                    // ignored.
                    when (it.tag) {
                        "0" -> {
                            ChooseDialogFragment().showDialog(fragment.childFragmentManager)
                        }
                        "1" -> {
                            fragment.viewModel?.operate(fragment.targetId, "1")
                        }
                        "2" -> {
                            fragment.viewModel?.operate(fragment.targetId, "2")
                        }
                        "3" -> fragment.viewModel?.operateWithName(fragment.targetId, fragment.targetName!!, "1")
                        "4" -> fragment.viewModel?.operateWithName(fragment.targetId, fragment.targetName!!, "2")
                        "5" -> fragment.viewModel?.let { viewModel ->
                            val id = fragment.targetId
                            val name = fragment.targetName!!
                            val repository = viewModel.repository
                            val liveData = viewModel.operateResult
                            // Tag "5" bypasses the view model's helpers. It passes launchRequest
                            // an OperateRequest built from id, name and the repository, plus a
                            // PostResult wrapping the view model's operateResult.
                            repository.launchRequest(OperateRequest(id, name, repository), PostResult(liveData))
                        }
                    }
                }
            }
            4 -> { // RechargeProductFragment
                val frag = owner as RechargeProductFragment
                // This uses the same selection scheme as RechargeActivity's branch, but on the
                // fragment's productAdapter.
                if (frag.selectedIndex != position) {
                    frag.productList!!.forEachIndexed { idx, product -> if (product.isSelected) { product.isSelected = false; frag.productAdapter.notifyItemChanged(idx) } }
                    frag.selectedIndex = position
                    frag.productList?.get(position)?.isSelected = true
                    frag.productAdapter.notifyItemChanged(position)
                }
            }
            5 -> { // ExpandView
                val view = owner as ExpandView
                // With no listener set, the tap is ignored. The row must hold a UserOftenTextBean,
                // or the cast throws.
                view.listener?.onOftenTextSelected(view.adapter.data[position] as com.live.lib.base.model.UserOftenTextBean)
            }
            6 -> { // VideoAdAdapter
                // Inside this branch `adapter` names the owning VideoAdAdapter, shadowing the
                // parameter. Rows with a null or empty vid are not opened.
                val adapter = owner as VideoAdAdapter
                val item = adapter.data[position] as VideoAndAd
                if (!item.vid.isNullOrEmpty()) {
                    ArouterNavigator.toPlay(item.vid)
                }
            }
            7 -> { // DialogListAdapter
                val adapter = owner as DialogListAdapter
                val item = adapter.data[position] as Ad
                // The clicked view's context must be a FragmentActivity for its lifecycleScope to
                // be used. Any other context makes this cast throw before the event or the URL is
                // handled.
                val scope = (view.context as androidx.fragment.app.FragmentActivity).lifecycleScope
                val eventBean = EventBean("click", "2", item.posCode, item.adertisingCode)
                // The click event is handed to the activity's scope before the link opens, so both
                // start from the same tap.
                scope.tryCatch(EventSendAction(eventBean))
                CoroutineUtils.openUrl(view.context, item.linkUrl)
            }
            8 -> { // AdListAdapter
                val adapter = owner as AdListAdapter
                // The ad comes from the nested adAdapter, not from the AdListAdapter's own data.
                val ad = adapter.adAdapter.data[position]
                val scope = (view.context as androidx.fragment.app.FragmentActivity).lifecycleScope
                val eventBean = EventBean("click", "2", ad.posCode, ad.adertisingCode)
                scope.tryCatch(EventSendAction(eventBean))
                CoroutineUtils.openUrl(view.context, ad.linkUrl)
            }
            9 -> { // ActorDetailsActivity
                val act = owner as ActorDetailsActivity
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val item = act.videoAdapter.data[position] as VideoAndAd
                    if (!item.vid.isNullOrEmpty()) {
                        ArouterNavigator.toPlay(item.vid)
                    }
                }
            }
            10 -> { // CallHistoryActivity
                val act = owner as CallHistoryActivity
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val bean = act.adapter.data[position]
                    // An empty tag is passed, while MoreActivity222 passes its sortType and
                    // SimplePlayActivity222 its tagId.
                    ArouterNavigator.toPlayWithTag(bean.vid.toString(), "")
                }
            }
            11 -> { // MoreActivity222
                val act = owner as MoreActivity222
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val bean = act.adapter.data[position]
                    ArouterNavigator.toPlayWithTag(bean.vid.toString(), act.sortType)
                }
            }
            12 -> { // PlayerRechargeActivity
                val act = owner as PlayerRechargeActivity
                // -1 means nothing is selected yet, so there is no row to clear.
                val old = act.selectedPosition
                if (old != -1) {
                    (act.productAdapter.getItemOrNull(old) as RechargeProductBean?)?.let {
                        it.isSelected = false
                        // At this point act.selectedPosition still equals old. Payload 1 asks for
                        // a partial rebind of that row.
                        act.productAdapter.notifyItemChanged(act.selectedPosition, 1)
                    }
                }
                (act.productAdapter.getItemOrNull(position) as RechargeProductBean?)?.let {
                    it.isSelected = true
                    act.productAdapter.notifyItemChanged(position, 1)
                    // The dialog opens on every tap, even when the same row is tapped again.
                    // Example: selected 2, tap 2 clears row 2, sets it again and shows the dialog.
                    // The title is the discounted price with a unit suffix, and the original price
                    // is given as text.
                    PayWayDialog(it.id, it.supportPayMethod, "${it.priceDiscount}钻石", it.priceOrigin.toString()).apply {
                        payListener = RechargePayListener(act)
                    }.showDialog(act.supportFragmentManager)
                }
                // The new position is stored even when no item exists there, so a later tap will
                // try to clear that missing row and find nothing.
                act.selectedPosition = position
            }
            13 -> { // SearchResultActivity
                val act = owner as SearchResultActivity
                val bean = act.tagAdapter.data[position]
                // Tag rows that are not SearchTagBean are ignored. The final true is forwarded
                // unchanged.
                if (bean is SearchTagBean) {
                    ArouterNavigator.toSearchTag(bean.tId.toString(), bean.tName, true)
                }
            }
            14 -> { // SimplePlayActivity
                val act = owner as SimplePlayActivity
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    // The emptiness check only guards an empty list. A non-empty list still relies
                    // on position being in range.
                    if (act.adapter.data.isNotEmpty()) {
                        val item = act.adapter.data[position]
                        if (!item.vid.isNullOrEmpty()) {
                            ArouterNavigator.toPlay(item.vid)
                            // The current player is finished only after navigation to the new
                            // video has been requested, and only when a vid was present.
                            act.finish()
                        }
                    }
                }
            }
            15 -> { // SimplePlayActivity222
                val act = owner as SimplePlayActivity222
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    if (act.recAdapter.data.isNotEmpty()) {
                        val item = act.recAdapter.data[position]
                        // Unlike the SimplePlayActivity branch, the vid is not checked for
                        // emptiness, and the host's tagId is forwarded.
                        ArouterNavigator.toPlayWithTag(item.vid.toString(), act.tagId)
                        act.finish()
                    }
                }
            }
            16 -> { // TopicDetailsActivity
                val act = owner as TopicDetailsActivity
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val item = act.adapter.data[position] as VideoAndAd
                    if (!item.vid.isNullOrEmpty()) {
                        ArouterNavigator.toPlay(item.vid)
                    }
                }
            }
            17 -> { // WithdrawActivity
                val act = owner as WithdrawActivity
                if (!NetworkUtils.isConnected()) ToastUtils.showShort("网络异常，请检查网络连接") else {
                    // Every selected config is deselected and its row notified before the tapped
                    // one is marked.
                    act.withdrawAdapter.data.forEachIndexed { index, item -> val bean = item as com.simple.player.bean.WithdrawConfigBean; if (bean.isSelect) { bean.isSelect = !bean.isSelect; act.withdrawAdapter.notifyItemChanged(index) } }
                    val cur = act.withdrawAdapter.data[position] as com.simple.player.bean.WithdrawConfigBean
                    cur.isSelect = true
                    act.withdrawAdapter.notifyItemChanged(position)
                    // deduction and exchangeRate are copied from the tapped config before
                    // updateArrivalText runs, so that call sees the new values.
                    act.deduction = cur.serviceRate
                    act.exchangeRate = cur.exchangeRate
                    val label = act.deduction
                    // SpanUtils applies each setForegroundColor to the text appended just before
                    // it. The label gets one color, the rate value another, and create() writes
                    // the result into tvServiceFee.
                    val utils = SpanUtils.with(act.binding.tvServiceFee)
                    utils.append("手续费: ")
                    utils.setForegroundColor(ColorUtils.getColor(R.color.color_ff232323))
                    utils.append(label.toString())
                    utils.setForegroundColor(ColorUtils.getColor(R.color.color_ffff9A01))
                    utils.create()
                    act.updateArrivalText()
                }
            }
            18 -> { // DrawerDialog
                val dialog = owner as DrawerDialog
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val drawerBean = dialog.adapter.data[position] as DrawerBean
                    // Only id "0" triggers navigation. Other ids do nothing.
                    when (drawerBean.id) {
                        "0" -> { ArouterNavigator.openVip() }
                        "1" -> { }
                        "3" -> { }
                    }
                }
            }
            19 -> { // IntroductionDialog
                val dialog = owner as IntroductionDialog
                val list = dialog.flagAdapter.data
                // The emptiness check avoids indexing an empty flag list. The row must be a
                // FlagsBean, or the cast throws.
                if (list.isNotEmpty()) {
                    (list[position] as FlagsBean).let {
                        // A null tag name is replaced by an empty string. The title text and the
                        // final 2 are fixed for this entry point.
                        ArouterNavigator.openVideoTag(it.tid.toString(), it.name ?: "", "筛选结果", 2)
                    }
                }
            }
            20 -> { // FlowVideoFragment
                val fragment = owner as FlowVideoFragment
                if (!NetworkUtils.isConnected()) ToastUtils.showShort("网络异常，请检查网络连接") else {
                    // The fragment's videoAdapter data is read without a cast. Rows without a vid
                    // are not opened.
                    val item = fragment.videoAdapter.data[position]
                    if (!item.vid.isNullOrEmpty()) {
                        ArouterNavigator.toPlay(item.vid)
                    }
                }
            }
            21 -> { // HomeVideoFragment
                val fragment = owner as HomeVideoFragment
                if (!NetworkUtils.isConnected()) ToastUtils.showShort("网络异常，请检查网络连接") else {
                    // This does the same as the FlowVideoFragment branch, using
                    // HomeVideoFragment's videoAdapter.
                    val item = fragment.videoAdapter.data[position]
                    if (!item.vid.isNullOrEmpty()) {
                        ArouterNavigator.toPlay(item.vid)
                    }
                }
            }
            22 -> { // VideoListFragment
                val fragment = owner as VideoListFragment
                if (!NetworkUtils.isConnected()) ToastUtils.showShort("网络异常，请检查网络连接") else {
                    // This does the same as the two branches above, using VideoListFragment's
                    // videoAdapter.
                    val item = fragment.videoAdapter.data[position]
                    if (!item.vid.isNullOrEmpty()) {
                        ArouterNavigator.toPlay(item.vid)
                    }
                }
            }
            23 -> { // FFListFragment
                val fragment = owner as FFListFragment
                val bean: FFListBean = fragment.listAdapter.data[position]
            }
            24 -> { // MeFragment
                val fragment = owner as MeFragment
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    // Entries are matched by their string id, "0" to "8". An entry with any other
                    // id does nothing even when online.
                    val item = fragment.entryAdapter.data[position] as MeEnterBean
                    when (item.id) {
                        "0" -> UserCenterDialogFragment().showDialog(fragment.childFragmentManager)
                        "1" -> LiveEventBus.get("open_gallery_community_page", String::class.java).post("")
                        "2" -> ArouterNavigator.openCategory("4")
                        "3" -> ArouterNavigator.navigate("/tourists/bill")
                        "4" -> ArouterNavigator.openQrScan("")
                        "5" -> ARouter.getInstance().build("/player/buy_history").navigation()
                        "6" -> {
                            // The support link opens only when a channel id is present and the
                            // user id is positive. Otherwise the tap is silently ignored.
                            val chid = ParamUtils.getChid()
                            val uid = UserSession.userId
                            if (chid.isNotEmpty() && uid > 0) {
                                val url = "https://chat.support.example/?platform=${chid}&uid=$uid"
                                fragment.requireContext().openUrl(url)
                            }
                        }
                        "7" -> ARouter.getInstance().build("/game/history").navigation()
                        "8" -> LiveEventBus.get("open_gallery_community1_page", String::class.java).post("")
                    }
                }
            }
            25 -> { // MessageFragment
                val fragment = owner as MessageFragment
                val list: List<MsgListBean> = fragment.msgAdapter.data
                // An empty message list means nothing is passed on. The host receives both the
                // bean and its position.
                if (list.isNotEmpty()) {
                    fragment.onMessageClick(list[position], position)
                }
            }
            26 -> { // TopicListFragment
                val fragment = owner as TopicListFragment
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("网络异常，请检查网络连接")
                } else {
                    val item: TopicPageListBean = fragment.topicAdapter.data[position]
                    // The whole topic bean travels as the Parcelable extra "bean" to the topic
                    // details route.
                    ARouter.getInstance().build("/player/topic_details").withParcelable("bean", item).navigation()
                }
            }
            else -> { // VipRechargeFragment
                // The else branch catches every code without a case above. From the constructors,
                // only 27 (VipRechargeFragment) can arrive here.
                val fragment = owner as VipRechargeFragment
                // As with PlayerRechargeActivity, -1 means no plan is selected yet. The previous
                // row is cleared with a payload-1 partial rebind.
                if (fragment.selectedPosition != -1) {
                    (fragment.vipAdapter.getItemOrNull(fragment.selectedPosition) as VipInfo?)?.let {
                        it.isSelected = false
                        fragment.vipAdapter.notifyItemChanged(fragment.selectedPosition, 1)
                    }
                }
                (fragment.vipAdapter.getItemOrNull(position) as VipInfo?)?.let { vipInfo ->
                    vipInfo.isSelected = true
                    fragment.vipAdapter.notifyItemChanged(position, 1)
                    // The pay dialog is built only when vipInfoBean exists and has payment
                    // configs. Otherwise the row is still marked selected, but nothing opens.
                    val vipInfoData = fragment.vipInfoBean
                    if (vipInfoData != null && vipInfoData.payCfg.isNotEmpty()) {
                        // Each qualifying tap creates a new RechargeDialog and stores it in
                        // fragment.payDialog, replacing the earlier reference.
                        fragment.payDialog = RechargeDialog()
                        // Pay type 1 and type 2 each become a row tagged "1" or "2". Other pay
                        // types are dropped, so the list can end up empty while the dialog still
                        // shows.
                        val payList = ArrayList<com.live.lib.base.model.SimpleBottomListBean>().apply {
                            vipInfoData.payCfg.forEach { pay ->
                                when (pay.payType) {
                                    1 -> add(com.live.lib.base.model.SimpleBottomListBean("支付宝", "1"))
                                    2 -> add(com.live.lib.base.model.SimpleBottomListBean("微信", "2"))
                                }
                            }
                        }
                        fragment.payDialog?.items = payList
                        // The listener gets both the fragment and the tapped VipInfo, so a later
                        // pick in the dialog can act on this plan.
                        fragment.payDialog?.onItemSelected = VipPayListener(fragment, vipInfo)
                        fragment.payDialog?.showDialog(fragment.childFragmentManager)
                    }
                }
                // The selection is recorded even when position held no VipInfo, as in the
                // PlayerRechargeActivity branch.
                fragment.selectedPosition = position
            }
        }
    }
}
