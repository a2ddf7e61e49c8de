package session

import com.live.lib.base.model.SdkLoginBean

/** Who is signed in. */
object UserSession {
    var sdkLoginBean: SdkLoginBean? = null
    var token: String = ""
}
