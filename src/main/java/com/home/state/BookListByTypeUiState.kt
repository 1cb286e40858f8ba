/*
 * Outcome of loading a book list by type, as a bean or error text.
 */
package com.home.state

import com.common.bean.FreeBooksListBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class BookListByTypeUiState : ISingleUiState {
    /**
     * Holds the whole response, so paging data stays with it.
     */
    data class SUCCESS(val freeList: FreeBooksListBean) : BookListByTypeUiState()
    data class FALL(val erMsg: String) : BookListByTypeUiState()

}
