/*
 * Closed set of play-history results: SUCCESS holds the fetched list, FALL holds an error message.
 */
package com.user.state

import com.welralia.base.viewmodel.ISingleUiState
import com.user.bean.HistoryListBean

sealed class PlayHistoryUiState : ISingleUiState {
    class SUCCESS(val playHistoryBean: HistoryListBean) : PlayHistoryUiState()
    data class FALL(val erMsg: String) : PlayHistoryUiState()
}
