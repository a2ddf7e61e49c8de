/*
 * Keeps the signed-in user in one process-wide object. signIn copies a LoginTokenBean into it, and
 * also into tempUser when one exists, then calls save. load reads the saved fields back, and both
 * load and save need LocalStore.mmkv assigned first. isLogin looks only at token, so an empty
 * token after load means no one is signed in.
 */
package session

import com.live.lib.base.model.LoginTokenBean
import com.live.lib.base.model.SdkLoginBean
import com.live.lib.base.model.TempUserBean
import com.simple.player.bean.ComplexToken
import com.simple.player.bean.UserInfoBean
import com.simple.player.utils.SpKey
import storage.LocalStore

/** Who is signed in. The tokens, id and name outlive the process in [LocalStore] ([save], [load]). */
object UserSession {
    var sdkLoginBean: SdkLoginBean? = null
    /** The access token, sent with every request. */
    var token: String = ""
    var refreshToken: String = ""
    var complexToken: ComplexToken? = null
    @JvmField var userInfo: UserInfoBean? = null
    @JvmField var tempUser: TempUserBean? = null
    @JvmField var isVip: Boolean = false
    var name: String? = null
    var avatar: String? = null
    var userId: Long = 0
    var configKey: Any? = null
    val isLogin: Boolean get() = token.isNotEmpty()

    /** Restores what the last [save] kept; called once the store is open. */
    fun load() {
        token = LocalStore.getString(SpKey.PLAYER_TOKEN_KEY)
        refreshToken = LocalStore.getString(SpKey.REFRESH_TOKEN_KEY)
        // LocalStore has a Long put but no Long getter, so this reads mmkv directly. A result of 0
        // means nothing was saved.
        userId = LocalStore.mmkv.decodeLong(USER_ID_KEY, 0)
        name = LocalStore.getString(USER_NAME_KEY)
    }

    fun save() {
        LocalStore.put(SpKey.PLAYER_TOKEN_KEY, token)
        LocalStore.put(SpKey.REFRESH_TOKEN_KEY, refreshToken)
        LocalStore.put(USER_ID_KEY, userId)
        // A null name is stored as "", and load then restores it as "" rather than null.
        LocalStore.put(USER_NAME_KEY, name ?: "")
    }

    /** Takes a live-side login's answer as the session (the guest's record too) and keeps it. */
    fun signIn(bean: LoginTokenBean) {
        token = bean.token
        userId = bean.uid
        name = bean.name
        avatar = bean.avatar
        isVip = bean.isVip
        tempUser?.apply {
            token = bean.token
            name = bean.name
            avatar = bean.avatar
            gender = bean.gender
            isVip = bean.isVip
            isBinded = bean.isBinded
            uid = bean.uid
        }
        // refreshToken is saved as it stands, since signIn never sets it from the bean.
        save()
    }

    private const val USER_ID_KEY = "user_id_key"
    private const val USER_NAME_KEY = "user_name_key"
}
