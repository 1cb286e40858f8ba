/*
 * Outcome of loading one book's detail: the parsed bean or an error message.
 */
package com.home.state

import com.common.bean.BookDetailBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class BookDetailUiState : ISingleUiState {

    data class SUCCESS(val bookDetail: BookDetailBean) : BookDetailUiState()

    /**
     * Keeps only the message text, not the exception.
     */
    data class FALL(val erMsg: String) : BookDetailUiState()
}
