/*
 * Sealed UI state whose SUCCESS holds a UserVipBean.
 */
package com.common.state

import com.common.bean.UserVipBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class UserVipStatusUiState : ISingleUiState {

    data class SUCCESS(val userVipBean: UserVipBean) : UserVipStatusUiState()
    /**
     * The failure case is named FALL here, not ERROR.
     */
    data class FALL(val erMsg: String) : UserVipStatusUiState()
}
