package network

import androidx.lifecycle.MutableLiveData
import repository.AccountPost
import ve.AgentIncomeRepository

/** Buys the video [vid] with coins at [price]. */
class PayBlock(private val price: String, private val vid: String, private val repo: AgentIncomeRepository) : suspend () -> String {
    override suspend fun invoke() = repo.requestBuyVideo(price, vid)
}

/** Posts the bought video's id. */
class PayErrorBlock(data: MutableLiveData<String>) : AccountPost<String>(data)

/** Redeems the exchange [code]. */
class ExchangeBlock(private val code: String, private val repo: AgentIncomeRepository) : suspend () -> Boolean {
    override suspend fun invoke() = repo.requestExchange(code)
}

class ExchangeErrorBlock(data: MutableLiveData<Boolean>) : AccountPost<Boolean>(data)
