/*
 * Sealed UI state whose SUCCESS wraps an IsNewRegisterBean and whose ERROR carries only a message.
 */
package com.common.state

import com.common.bean.IsNewRegisterBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class RegisterUiStates : ISingleUiState {
    data class SUCCESS(val data: IsNewRegisterBean) : RegisterUiStates()
    data class ERROR(val errorMsg: String) : RegisterUiStates()
}
