package config

import androidx.lifecycle.MutableLiveData
import com.live.lib.base.model.AppConfigs

/** Puts the loaded configs into [liveData]. The last argument (a decompiled continuation) is ignored. */
class PostAppConfigs(
    private val liveData: MutableLiveData<AppConfigs>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (AppConfigs) -> Unit {
    override suspend fun invoke(configs: AppConfigs) {
        liveData.value = configs
    }
}
