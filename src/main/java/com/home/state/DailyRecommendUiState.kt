/*
 * Outcome of loading daily recommendations, as the parsed bean or an error message.
 */
package com.home.state

import com.common.bean.DailyRecommendationBean
import com.welralia.base.viewmodel.ISingleUiState

/**
 * Being sealed, a when over it is exhaustive without an else branch.
 */
sealed class DailyRecommendUiState :ISingleUiState{
    data class SUCCESS(val dailyRecommendationBean: DailyRecommendationBean) : DailyRecommendUiState()
    data class ERROR(val erMsg: String) : DailyRecommendUiState()

}
