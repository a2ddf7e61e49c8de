package liveroomrepository

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.model.QrUserBean

/** Puts a card login's answer into [liveData]. The last argument (a decompiled continuation) is ignored. */
class CardLoginResult(
    private val liveData: MutableLiveData<QrUserBean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (QrUserBean) -> Unit {
    override suspend fun invoke(bean: QrUserBean) {
        liveData.value = bean
    }
}
