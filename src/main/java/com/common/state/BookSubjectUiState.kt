/*
 * Represents the result of a book subject list request: either the loaded BookSubjectListBean or
 * an error message.
 */
package com.common.state

import com.common.bean.BookSubjectListBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class BookSubjectUiState : ISingleUiState {
    data class SUCCESS(val bookSubjectListBean: BookSubjectListBean) : BookSubjectUiState()
    data class ERROR(val errorMsg: String) : BookSubjectUiState()
}
