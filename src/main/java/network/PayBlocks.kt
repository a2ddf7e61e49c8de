/*
 * Packages a coin purchase call as a suspend function value, and the posting of its String answer
 * into a LiveData as another.
 */
package network

import androidx.lifecycle.MutableLiveData
import repository.LiveDataPost
import repository.AgentIncomeRepository

/** Buys video [vid] with coins at [price]. */
class PayBlock(private val price: String, private val vid: String, private val repo: AgentIncomeRepository, c: Any? = null) : suspend () -> String {
    override suspend fun invoke() = repo.buyVideoWithCoins(price, vid)
}

/** Stores the bought video's URL. */
class PayErrorBlock(liveData: MutableLiveData<String>, c: Any? = null) : LiveDataPost<String>(liveData)
