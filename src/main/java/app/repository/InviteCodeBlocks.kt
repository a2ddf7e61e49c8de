/*
 * A request and a callback for binding a parent by invite code: the request returns the
 * repository's result and the callback posts it into LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** Binds the user whose invite code is [code] as the caller's superior. */
class InviteCodeRequest(private val code: String, private val repo: AgentIncomeRepository) : suspend () -> Boolean {
    override suspend fun invoke() = repo.requestBindParent(code)
}

class InviteCodeCallback(data: MutableLiveData<Boolean>) : LiveDataPost<Boolean>(data)
