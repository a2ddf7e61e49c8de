/*
 * Ranking list of RankInfo entries, empty when none are given.
 */
package com.live.lib.base.model

import androidx.annotation.Keep

@Keep
data class RankingBean(val list: List<RankInfo> = emptyList())
