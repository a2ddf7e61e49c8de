/*
 * A request block and a result block for the recharge history. The request hands its page number
 * and page size, both strings, to the repository; the result only passes its LiveData to
 * LiveDataPost.
 */
package videorepository

import androidx.lifecycle.MutableLiveData
import com.simple.player.bean.PageBean
import com.simple.player.bean.RechargeHistoryBean
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** One page of the caller's recharge orders. The last argument (a continuation) is ignored. */
class RechargeHistoryRequest(private val pageNum: String, private val pageSize: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> PageBean<RechargeHistoryBean> {
    override suspend fun invoke() = repo.requestRechargeHistory(pageNum, pageSize)
}

class RechargeHistoryResult(data: MutableLiveData<PageBean<RechargeHistoryBean>>, c: Any?) : LiveDataPost<PageBean<RechargeHistoryBean>>(data)
