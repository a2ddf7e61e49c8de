/*
 * Two pieces for a repository request. TaskListRequest is the suspend block that fetches one page
 * of tasks with the given filters. TaskListResult is a LiveDataPost bound to the LiveData that
 * should receive that page.
 */
package app.net

import androidx.lifecycle.MutableLiveData
import com.simple.player.bean.PageBean
import com.simple.player.bean.TaskListBean
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** One page of the welfare tasks; the filters left null are not sent. */
class TaskListRequest(
    private val pageNum: String, private val pageSize: String,
    private val type: String?, private val status: String?, private val sortBy: String?,
    private val repo: AgentIncomeRepository,
) : suspend () -> PageBean<TaskListBean> {
    /**
     * Every argument passes through unchanged, with the page number and page size as strings.
     */
    override suspend fun invoke() = repo.requestTaskList(pageNum, pageSize, type, status, sortBy)
}

class TaskListResult(data: MutableLiveData<PageBean<TaskListBean>>) : LiveDataPost<PageBean<TaskListBean>>(data)
