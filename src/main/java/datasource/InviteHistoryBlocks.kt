/*
 * Two function objects for the invite history. RequestInviteHistory, when invoked, asks the
 * AgentIncomeRepository for one page, passing its number and size as strings. StoreInviteHistory
 * is a LiveDataPost bound to the LiveData that holds such a page.
 */
package datasource

import androidx.lifecycle.MutableLiveData
import com.simple.player.bean.InviteHistoryBean
import com.simple.player.bean.PageBean
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** One page of the users who bound the caller as their superior. The last argument (a continuation) is ignored. */
class RequestInviteHistory(private val pageNum: String, private val pageSize: String, private val repo: AgentIncomeRepository, c: Any?) :
    suspend () -> PageBean<InviteHistoryBean> {
    override suspend fun invoke() = repo.requestInviteHistory(pageNum, pageSize)
}

/**
 * Only fixes LiveDataPost's type to one page of InviteHistoryBean.
 */
class StoreInviteHistory(data: MutableLiveData<PageBean<InviteHistoryBean>>, c: Any?) : LiveDataPost<PageBean<InviteHistoryBean>>(data)
