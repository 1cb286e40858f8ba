/*
 * Outcome of loading the free book list, as a bean or error text.
 */
package com.home.state

import com.common.bean.FreeBooksListBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class FreeListUiState : ISingleUiState {
    data class SUCCESS(val freeList: FreeBooksListBean) : FreeListUiState()
    /**
     * Failure keeps only the message string.
     */
    data class FALL(val erMsg: String) : FreeListUiState()

}
