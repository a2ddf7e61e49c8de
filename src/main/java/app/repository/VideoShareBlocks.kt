package app.repository

import androidx.lifecycle.MutableLiveData
import repository.AgentIncomeRepository

/** The block that counts a share of video [vid]. */
fun checkVideoBind(vid: String, repo: AgentIncomeRepository): suspend () -> Boolean = { repo.shareVideo(vid) }

/** Stores the share's answer in [liveData]. */
fun onBindError(liveData: MutableLiveData<Boolean>): suspend (Boolean) -> Unit = { liveData.value = it }
