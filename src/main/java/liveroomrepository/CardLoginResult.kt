package liveroomrepository

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import com.live.lib.base.model.QrUserBean

/** Puts a card login's answer into [liveData]. The last argument (a continuation) is ignored. */
class CardLoginResult(
    liveData: MutableLiveData<QrUserBean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : LiveDataPost<QrUserBean>(liveData)
