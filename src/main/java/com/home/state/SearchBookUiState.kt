package com.home.state

import com.common.bean.FreeBooksListBean
import com.welralia.base.viewmodel.ISingleUiState

/**
 * Search outcome: SUCCESS carries the page of matching books, FALL the error text.
 */
sealed class SearchBookUiState : ISingleUiState {
    /**
     * One-shot states, not kept as lasting screen state.
     */
    data class SUCCESS(val searchList: FreeBooksListBean) : SearchBookUiState()
    data class FALL(val erMsg: String) : SearchBookUiState()
}
