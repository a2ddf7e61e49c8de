/*
 * Turns each live-room backend call into a suspend function. The arguments become a map of string
 * keys to string values, the map goes through ParamUtils.buildParam, and the answer of the
 * matching apiService method is returned unchanged. Every value travels as text: numbers go
 * through toString and nullable strings through orEmpty, so a null is sent as an empty string
 * instead of the key being left out. Nothing here catches a failure, so it reaches the coroutine
 * that called.
 */
package repository

import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.XsInfoBean
import kotlinx.coroutines.CoroutineScope

/**
 * scope and launcher are only handed on to BaseRepository, and this class declares no fields of
 * its own.
 */
class LiveRoomRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    /** An audio book with its chapters (VIP only), trial audio and recommendations. */
    suspend fun requestXsInfo(xsId: String): XsInfoBean = apiService.xsInfo(ParamUtils.buildParam(mapOf("id" to xsId)))
    /**
     * page goes out as decimal text, so 3 becomes "3". No range is checked, so 0 or a negative
     * page is sent as it is.
     */
    suspend fun liveIndexPage(page: Int) = apiService.liveIndexPage(ParamUtils.buildParam(mapOf("page" to page.toString())))

    suspend fun liveIndexCategory(page: Int) = apiService.liveIndexCategory(ParamUtils.buildParam(mapOf("page" to page.toString())))
    suspend fun radioBannersApi(type: String) = apiService.liveBanners(ParamUtils.buildParam(mapOf("type" to type)))
    /**
     * Calls without arguments still pass a map. The explicit String types are needed because an
     * empty mapOf has nothing to infer them from.
     */
    suspend fun dialogAds() = apiService.dialogAds(ParamUtils.buildParam(mapOf<String, String>()))
    suspend fun jgList() = apiService.jgList(ParamUtils.buildParam(mapOf<String, String>()))
    suspend fun jgBean() = apiService.jgBean(ParamUtils.buildParam(mapOf<String, String>()))
    suspend fun onlineRankUser(chName: String, page: Int) =
        apiService.onlineRankUser(ParamUtils.buildParam(mapOf("chName" to chName, "page" to page.toString())))
    suspend fun giftList() = apiService.giftList(ParamUtils.buildParam(mapOf<String, String>()))
    suspend fun attentionInstance(uid: String) = apiService.attentionInstance(ParamUtils.buildParam(mapOf("uid" to uid)))
    suspend fun infoCard(uid: Long, chName: String) =
        apiService.infoCard(ParamUtils.buildParam(mapOf("uid" to uid.toString(), "chName" to chName)))
    /**
     * A null key or value is sent as an empty string. This differs from updateUserInfo in
     * UserRepository, which drops null fields.
     */
    suspend fun submitForm(id: Long, key: String?, value: String?) =
        apiService.submitForm(ParamUtils.buildParam(mapOf("id" to id.toString(), "key" to key.orEmpty(), "value" to value.orEmpty())))
    suspend fun userNotice(id: Long, key: String?) =
        apiService.userNotice(ParamUtils.buildParam(mapOf("id" to id.toString(), "key" to key.orEmpty())))
    suspend fun audit(key: String?, value: String?) =
        apiService.audit(ParamUtils.buildParam(mapOf("key" to key.orEmpty(), "value" to value.orEmpty())))
    suspend fun userText(key: String?, uid: String) = apiService.userText(ParamUtils.buildParam(mapOf("key" to key.orEmpty(), "uid" to uid)))
    suspend fun loadString(key: String?) = apiService.loadString(ParamUtils.buildParam(mapOf("key" to key.orEmpty())))
    suspend fun appConfigs() = apiService.appConfigs(ParamUtils.buildParam(mapOf<String, String>()))
    suspend fun tempUser() = apiService.tempUser(ParamUtils.buildParam(mapOf<String, String>()))
    /** Signs in with the text of a scanned card. */
    suspend fun cardLogin(card: String) = apiService.cardLogin(ParamUtils.buildParam(mapOf("card" to card)))
    /** Sets or clears [type] ("1" admin, "2" black list) of the room owner's user [uid]. */
    suspend fun operateUser(uid: Long, name: String?, type: String) =
        apiService.operateUser(ParamUtils.buildParam(mapOf("uid" to uid.toString(), "name" to name.orEmpty(), "type" to type)))
    /** The anchor's fans, highest level first. */
    suspend fun ranking(anchorId: Long) = apiService.ranking(ParamUtils.buildParam(mapOf("anchorId" to anchorId.toString())))
    /** The admins of the signed-in user's room. */
    suspend fun roomAdmins() = apiService.roomAdmins(ParamUtils.buildParam(mapOf<String, String>()))
    /** The users shut out of the signed-in user's room. */
    suspend fun roomBlackList() = apiService.roomBlackList(ParamUtils.buildParam(mapOf<String, String>()))
}
