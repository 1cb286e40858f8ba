/*
 * Represents one result as either a DailyRecommendationBean on success or an error text, both
 * compared by value.
 */
package com.common.state

import com.common.bean.DailyRecommendationBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 *历史记录
 */
sealed class BrowseHistoryUiState : ISingleUiState {
    data class SUCCESS(val browseHistoryBean : DailyRecommendationBean) : BrowseHistoryUiState()
    data class ERROR(val errorMsg: String) : BrowseHistoryUiState()
}
