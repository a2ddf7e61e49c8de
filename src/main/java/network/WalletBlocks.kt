/*
 * Packages the exchange-code redemption as a suspend function value, and the posting of its
 * Boolean answer into a LiveData as another.
 */
package network

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** Redeems the exchange [code]. */
class ExchangeBlock(private val code: String, private val repo: AgentIncomeRepository) : suspend () -> Boolean {
    override suspend fun invoke() = repo.requestExchange(code)
}

class ExchangeErrorBlock(data: MutableLiveData<Boolean>) : LiveDataPost<Boolean>(data)
