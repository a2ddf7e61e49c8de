/*
 * Holds one MutableLiveData per live-room query so screens can observe the results, plus a wrapper
 * method per query that passes a repository call and a success lambda to repo.request. The
 * repository is built lazily from viewModelScope and requestLauncher, which ties its requests to
 * this ViewModel's lifetime. Most methods write their result into a fixed holder. The exceptions
 * are infoCard and loadString, which write into a holder the caller passes, and loadBanners, which
 * picks one of two holders. Several methods also forward an optional onError callback, and
 * loadLivePage forwards a showErrorToast flag too.
 */
package userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.live.lib.base.http.ApiException
import com.live.lib.base.model.AnchorLiveBean
import com.live.lib.base.model.AppConfigs
import com.live.lib.base.model.ApplyMicPriceBean
import com.live.lib.base.model.AuditState
import com.live.lib.base.model.BannerBean
import com.live.lib.base.model.BasePagingBean
import com.live.lib.base.model.ConnectBean
import com.live.lib.base.model.ConnectCardBean
import com.live.lib.base.model.Data1
import com.live.lib.base.model.DialogAdBean
import com.live.lib.base.model.ExBasePagingBean
import com.live.lib.base.model.FakeMsg
import com.live.lib.base.model.GetBluetoothProductBean
import com.live.lib.base.model.GetConnectCardBean
import com.live.lib.base.model.GiftBean
import com.live.lib.base.model.InfoCardBean
import com.live.lib.base.model.JGBean
import com.live.lib.base.model.LiveIndexBean
import com.live.lib.base.model.OnlineBean
import com.live.lib.base.model.ParcelGiftBean
import com.live.lib.base.model.QrUserBean
import com.live.lib.base.model.RankingBean
import com.live.lib.base.model.RefreshVipInfoBean
import com.live.lib.base.model.RoomAdminListBean
import com.live.lib.base.model.RoomBlackListBean
import com.live.lib.base.model.SetCardHistoryBean
import com.live.lib.base.model.SfCardBean
import com.live.lib.base.model.TempUserBean
import com.live.lib.base.model.UserBasicInfoBean
import com.live.lib.base.model.UserFollowUserBean
import com.live.lib.base.model.XsIndexBean
import com.live.lib.base.model.XsInfoBean
import viewmodel.BaseViewModel
import repository.LiveRoomRepository

class LiveRoomViewModel : BaseViewModel() {
    /**
     * Created on first access and then reused, so every request below runs through this single
     * instance; the repository getter exposes the same object.
     */
    val repo by lazy { LiveRoomRepository(viewModelScope, requestLauncher) }

    // 创建后不保留引用的实例
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val anchorLive = MutableLiveData<AnchorLiveBean>()
    val chatLive = MutableLiveData<String>()
    val userTextLive = MutableLiveData<String>()
    val hostLive = MutableLiveData<String>()
    val roomLive = MutableLiveData<String>()
    val bluetoothProductsLive = MutableLiveData<List<GetBluetoothProductBean>>()

    init {
        MutableLiveData<Any>()
    }

    val cardLive = MutableLiveData<String>()
    val noticeLive = MutableLiveData<String>()
    val blackListLive = MutableLiveData<RoomBlackListBean>()
    val lockLive = MutableLiveData<String>()
    val adminListLive = MutableLiveData<RoomAdminListBean>()
    val titleLive = MutableLiveData<String>()
    val subtitleLive = MutableLiveData<String>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val micPriceLive = MutableLiveData<List<ApplyMicPriceBean>>()
    val auditLive = MutableLiveData<String>()
    val connectCardLive = MutableLiveData<GetConnectCardBean>()
    val cardHistoryLive = MutableLiveData<List<SetCardHistoryBean>>()
    val data1Live = MutableLiveData<Data1>()
    val connectCardDetailLive = MutableLiveData<ConnectCardBean>()
    val connectLive = MutableLiveData<ConnectBean>()
    val infoCardLive = MutableLiveData<InfoCardBean>()
    val infoCardSecondLive = MutableLiveData<InfoCardBean>()
    val onlinePagingLive = MutableLiveData<ExBasePagingBean<OnlineBean>>()
    val livePagingA = MutableLiveData<BasePagingBean<LiveIndexBean>>()
    val livePagingB = MutableLiveData<BasePagingBean<LiveIndexBean>>()
    val livePagingC = MutableLiveData<BasePagingBean<LiveIndexBean>>()
    val bannersLive = MutableLiveData<List<BannerBean>>()
    val bannersVipLive = MutableLiveData<List<BannerBean>>()
    val giftLive = MutableLiveData<GiftBean>()
    val extraLive = MutableLiveData<String>()
    val parcelGiftLive = MutableLiveData<ParcelGiftBean>()
    val followUserLive = MutableLiveData<UserFollowUserBean>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val rankingLive = MutableLiveData<RankingBean>()
    val auditStateLive = MutableLiveData<AuditState>()

    init {
        MutableLiveData<Any>()
    }

    val userBasicLive = MutableLiveData<UserBasicInfoBean>()
    val appConfigsLive = MutableLiveData<AppConfigs>()
    val tempUserLive = MutableLiveData<TempUserBean>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val sfCardLive = MutableLiveData<SfCardBean>()
    val qrUserLive = MutableLiveData<QrUserBean>()
    val dialogAdsLive = MutableLiveData<List<DialogAdBean>>()
    val jgBeansLive = MutableLiveData<List<JGBean>>()
    val jgBeanLive = MutableLiveData<JGBean>()
    val jgBeanSecondLive = MutableLiveData<JGBean>()
    val fakeMsgsLive = MutableLiveData<List<FakeMsg>>()
    val vipInfoLive = MutableLiveData<RefreshVipInfoBean>()
    val xsIndexLive = MutableLiveData<XsIndexBean>()
    val xsInfoLive = MutableLiveData<XsInfoBean>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }


    /**
     * 关注
     */
    fun attentionInstance(uid: String) {
        // The follow reply replaces whatever followUserLive held, so observers always see the
        // latest follow action only.
        repo.request({ repo.attentionInstance(uid) }, { followUserLive.value = it })
    }

    fun submitForm(id: Long, key: String?, value: String?) {
        // The reply lands in subtitleLive, so anything observing the subtitle also receives
        // form-submission results.
        repo.request({ repo.submitForm(id, key, value) }, { subtitleLive.value = it })
    }


    /**
     * 信息卡
     */
    fun infoCard(userCnousId: Long, chName: String, data: MutableLiveData<InfoCardBean>?) {
        // The caller picks the destination, for example infoCardLive or infoCardSecondLive, which
        // lets two cards load side by side. With a null holder the request still runs, but the
        // safe call drops its result.
        repo.request({ repo.infoCard(userCnousId, chName) }, { data?.value = it })
    }

    /**
     * C直播列表
     */
    fun liveIndexCategory(page: Int) {
        // Each page replaces livePagingC's value rather than appending, so the observer must merge
        // pages itself.
        repo.request({ repo.liveIndexCategory(page) }, { livePagingC.value = it })
    }

    /**
     * A直播列表
     */
    @JvmOverloads
    fun loadLivePage(page: Int = 1, onError: (suspend (ApiException) -> Unit)? = null, showErrorToast: Boolean = true) {
        // JvmOverloads gives Java callers shorter variants. For example, loadLivePage() requests
        // page 1 with no error hook and showErrorToast true. The result overwrites livePagingA.
        repo.request({ repo.liveIndexPage(page) }, { livePagingA.value = it }, onError, showErrorToast)
    }

    /**
     * 轮播图
     */
    @JvmOverloads
    fun loadBanners(type: String, onError: (suspend (ApiException) -> Unit)? = null) {
        // Only the exact string "6" routes to bannersVipLive, and every other type fills
        // bannersLive, so the two banner sets never overwrite each other.
        val data = if (type == "6") bannersVipLive else bannersLive
        repo.request({ repo.radioBannersApi(type) }, { data.value = it }, onError)
    }

    @JvmOverloads
    fun dialogAds(onError: (suspend (ApiException) -> Unit)? = null) {
        // Without an onError argument, errors are left entirely to repo.request.
        repo.request({ repo.dialogAds() }, { dialogAdsLive.value = it }, onError)
    }

    @JvmOverloads
    fun jgList(onError: (suspend (ApiException) -> Unit)? = null) {
        // The whole list replaces jgBeansLive on each call, and jgBean's single result goes to
        // jgBeanLive instead.
        repo.request({ repo.jgList() }, { jgBeansLive.value = it }, onError)
    }

    fun jgBean(onError: (suspend (ApiException) -> Unit)?) {
        // The result goes to jgBeanLive. There is no JvmOverloads and no
        // default here, so callers must pass onError, even if it is null.
        repo.request({ repo.jgBean() }, { jgBeanLive.value = it }, onError)
    }


    /**
     * 在线用户
     */
    @JvmOverloads
    fun onlineRankUser(chName: String, toId: Int = 1) {
        // When called with only chName, toId is 1. The paged result replaces onlinePagingLive.
        repo.request({ repo.onlineRankUser(chName, toId) }, { onlinePagingLive.value = it })
    }


    /**
     * 获取礼物列表
     */
    fun giftList() {
        repo.request({ repo.giftList() }, { giftLive.value = it })
    }


    fun audit(key: String?, value: String?, onError: (suspend (ApiException) -> Unit)?) {
        // Unlike loadUserText, onError has no default here, so Kotlin and Java callers alike must
        // pass it, even as null.
        repo.request({ repo.audit(key, value) }, { auditLive.value = it }, onError)
    }

    @JvmOverloads
    fun loadUserText(key: String?, uid: String = "", onError: (suspend (ApiException) -> Unit)? = null) {
        // uid may be omitted. All user-text replies, whatever the key, share userTextLive, so the
        // last reply to arrive wins.
        repo.request({ repo.userText(key, uid) }, { userTextLive.value = it }, onError)
    }

    fun loadUserNotice(id: Long, key: String?) {
        // Notice replies go to noticeLive, separate from the user text held in userTextLive.
        repo.request({ repo.userNotice(id, key) }, { noticeLive.value = it })
    }

    fun loadString(key: String?, data: MutableLiveData<String>?, onError: (suspend (ApiException) -> Unit)?) {
        // As with infoCard, the caller owns the destination holder, and a null holder discards the
        // string.
        repo.request({ repo.loadString(key) }, { data?.value = it }, onError)
    }


    /**
     * 获取临时账号
     */
    @JvmOverloads
    fun tempUser(onError: (suspend (ApiException) -> Unit)? = null) {
        // The temporary account arrives in tempUserLive, and errors go to onError if one is given.
        repo.request({ repo.tempUser() }, { tempUserLive.value = it }, onError)
    }

    val repository get() = repo
    /**
     * This holder is shared by operate and operateWithName, so when operations overlap, observers
     * see only the reply that arrives last.
     */
    val operateResult = MutableLiveData<String>()

    /**
     * Delegates with a null name, so both entry points share one request path and one result
     * holder.
     */
    fun operate(targetId: Long, type: String) = operateWithName(targetId, null, type)

    fun operateWithName(targetId: Long, targetName: String?, type: String) {
        repo.request({ repo.operateUser(targetId, targetName, type) }, { operateResult.value = it })
    }

    fun loadRanking(anchorId: Long) {
        // The ranking for the given anchorId replaces rankingLive.
        repo.request({ repo.ranking(anchorId) }, { rankingLive.value = it })
    }

    fun loadRoomAdmins() {
        // The admin list replaces adminListLive. Nothing here refreshes it after operate, so
        // callers must reload it themselves.
        repo.request({ repo.roomAdmins() }, { adminListLive.value = it })
    }

    fun loadRoomBlackList() {
        // The blacklist replaces blackListLive and, like the admin list, is only refreshed when
        // this is called again.
        repo.request({ repo.roomBlackList() }, { blackListLive.value = it })
    }
}
