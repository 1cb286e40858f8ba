/*
 * Wraps one outcome as a LoginSessionUrlBean or an error message, so an exhaustive when must cover
 * both cases.
 */
package com.common.state

import com.common.bean.LoginSessionUrlBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 * 获取登录url
 */
sealed class LoginSessionUrlUiStates : ISingleUiState {
    data class SUCCESS(val loginSession: LoginSessionUrlBean) : LoginSessionUrlUiStates()
    data class ERROR(val errorMsg: String) : LoginSessionUrlUiStates()
}
