package com.home.state

import com.common.bean.FreeBooksListBean
import com.welralia.base.viewmodel.ISingleUiState

/**
 * Recommended and hot list outcome, fed from the same free list response type.
 */
sealed class RecommendedUiState : ISingleUiState {
    /**
     * SUCCESS holds the whole list response; FALL carries the error text.
     */
    data class SUCCESS(val freeList: FreeBooksListBean) : RecommendedUiState()
    data class FALL(val erMsg: String) : RecommendedUiState()

}
