/*
 * Wraps the outcome of one call as a LoginSessionStatusBean on success or an error message on
 * failure.
 */
package com.common.state

import com.common.bean.LoginSessionStatusBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 *获取登录状态
 */
sealed class LoginSessionStatusUiStates : ISingleUiState {
    data class SUCCESS(val loginStatus: LoginSessionStatusBean) : LoginSessionStatusUiStates()
    data class ERROR(val errorMsg: String) : LoginSessionStatusUiStates()
}
