/*
 * Outcome of loading the newest books, reusing the daily recommendation bean type.
 */
package com.home.state

import com.common.bean.DailyRecommendationBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class BookNewestUiState : ISingleUiState {
    data class SUCCESS(val dailyRecommendationBean: DailyRecommendationBean) : BookNewestUiState()
    /**
     * Failure carries only a message string.
     */
    data class ERROR(val erMsg: String) : BookNewestUiState()

}
