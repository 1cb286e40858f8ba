package com.home.state

import com.common.bean.FreeBooksListBean
import com.welralia.base.viewmodel.ISingleUiState

/**
 * Hot list outcome, fed from the same free list response type.
 */
sealed class HotListUiState : ISingleUiState {
    data class SUCCESS(val freeList: FreeBooksListBean) : HotListUiState()
    data class FALL(val erMsg: String) : HotListUiState()

}
