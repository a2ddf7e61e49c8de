package session

import com.live.lib.base.model.SdkLoginBean
import com.live.lib.base.model.TempUserBean
import com.simple.player.bean.ComplexToken
import com.simple.player.bean.UserInfoBean
import com.simple.player.utils.SpKey
import storage.LocalStore

/** Who is signed in. The tokens outlive the process in [LocalStore] ([save], [load]). */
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

    /** Restores the tokens kept by the last [save]; called once the store is open. */
    fun load() {
        token = LocalStore.getString(SpKey.PLAYER_TOKEN_KEY)
        refreshToken = LocalStore.getString(SpKey.REFRESH_TOKEN_KEY)
    }

    fun save() {
        LocalStore.put(SpKey.PLAYER_TOKEN_KEY, token)
        LocalStore.put(SpKey.REFRESH_TOKEN_KEY, refreshToken)
    }
}
