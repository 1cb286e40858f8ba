/*
 * Models one result as either a BookTopicListBean on success or an error message string, never
 * both.
 */
package com.common.state

import com.common.bean.BookTopicListBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 *书籍排行
 */
sealed class BookTopListUiState : ISingleUiState {
    data class SUCCESS(val bookTopListBean:BookTopicListBean) : BookTopListUiState()
    data class ERROR(val errorMsg: String) : BookTopListUiState()
}
