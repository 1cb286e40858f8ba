/*
 * Sealed UI state pairing a UserProfileBean result with a string-only failure, so when branches
 * stay exhaustive.
 */
package com.common.state

import com.common.bean.UserProfileBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class UserProfileUiStates : ISingleUiState {

    data class SUCCESS(val userProfileBean: UserProfileBean) : UserProfileUiStates()
    data class ERROR(val errorMsg: String) : UserProfileUiStates()
}
