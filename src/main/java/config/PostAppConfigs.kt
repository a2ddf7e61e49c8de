package config

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import com.live.lib.base.model.AppConfigs

/** Puts the loaded configs into [liveData]. The last argument (a continuation) is ignored. */
class PostAppConfigs(
    liveData: MutableLiveData<AppConfigs>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : LiveDataPost<AppConfigs>(liveData)
