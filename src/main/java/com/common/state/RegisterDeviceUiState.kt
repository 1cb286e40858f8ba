/*
 * Sealed two-outcome UI state, so a when over it needs only the SUCCESS and ERROR branches.
 */
package com.common.state

import com.common.bean.LoginSessionStatusBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class RegisterDeviceUiState : ISingleUiState {

    data class SUCCESS(val token: LoginSessionStatusBean) : RegisterDeviceUiState()
    data class ERROR(val errorMsg: String) : RegisterDeviceUiState()
}
