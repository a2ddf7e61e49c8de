/*
 * A suspend function object: invoking it runs the repository's card login with the stored text and
 * returns its QrUserBean.
 */
package liveroomrepository

import com.live.lib.base.model.QrUserBean
import repository.LiveRoomRepository

/** Signs in with a scanned card's [text]. The last argument (a continuation) is ignored. */
class CardLoginRequest(
    private val text: String,
    private val repository: LiveRoomRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend () -> QrUserBean {
    override suspend fun invoke() = repository.cardLogin(text)
}
