/*
 * Reads and writes user profiles on the backend. getUserBasicInfo goes through request and stores
 * the answer by setting data.value, which LiveData allows only on the main thread; it passes no
 * error block. updateUserInfo sends only the non-null fields and puts nickname under the key
 * "name". It joins each list with commas, so listOf("a", "b") goes as "a,b", while an empty list
 * goes as "" and is still sent.
 */
package repository

import androidx.lifecycle.MutableLiveData
import app.repository.BaseRepository
import app.repository.RequestLauncher
import com.live.lib.base.http.ParamUtils
import com.live.lib.base.model.UserBasicInfoBean
import kotlinx.coroutines.CoroutineScope

class UserRepository(scope: CoroutineScope, launcher: RequestLauncher) : BaseRepository(scope, launcher) {
    /** Loads the basic info of [uid] (empty: the signed-in user) into [data]. */
    fun getUserBasicInfo(uid: String, data: MutableLiveData<UserBasicInfoBean>) {
        request({ apiService.userBasicInfo(ParamUtils.buildParam(mapOf("uid" to uid))) }, { data.value = it })
    }

    /** Saves the given fields of the signed-in user's profile (nulls are left unchanged); answers the profile. */
    suspend fun updateUserInfo(
        nickname: String?, signature: String?, age: String?, constellation: String?, tags: String?,
        profession: List<Any>?, education: String?, hobby: String?, height: String?, weight: String?,
        income: String?, dateTag: String?, avatar: String?, cover: String?, avatars: List<Any>?, gender: String?,
    ): UserBasicInfoBean = apiService.updateUserInfo(ParamUtils.buildParam(mapOf(
        "name" to nickname, "signature" to signature, "age" to age, "constellation" to constellation, "tags" to tags,
        "profession" to profession?.joinToString(","), "education" to education, "hobby" to hobby, "height" to height,
        "weight" to weight, "income" to income, "dateTag" to dateTag, "avatar" to avatar, "cover" to cover,
        "avatars" to avatars?.joinToString(","), "gender" to gender,
    ).filterValues { it != null }))
}
