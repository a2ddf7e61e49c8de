/*
 * The same pairing for the hot tags. Here the continuation argument defaults to null, so both can
 * be built from Kotlin without it.
 */
package videorepository

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import com.simple.player.bean.SearchTagBean
import repository.VideoRepository

/** Loads the hot search tags. */
class SearchTagRequest(private val repo: VideoRepository, c: Any? = null) : suspend () -> List<SearchTagBean> {
    override suspend fun invoke() = repo.getSearchTags()
}

class SearchTagResult(liveData: MutableLiveData<List<SearchTagBean>>, c: Any? = null) : LiveDataPost<List<SearchTagBean>>(liveData)
