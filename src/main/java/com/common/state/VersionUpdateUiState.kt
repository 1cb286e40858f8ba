/*
 * Sealed UI state with SUCCESS and ERROR outcomes.
 */
package com.common.state

import com.common.bean.VersionUpDataBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class VersionUpdateUiState : ISingleUiState {

    /**
     * The default null allows SUCCESS() with no argument, so callers must null-check
     * updateVersion.
     */
    data class SUCCESS(val updateVersion: VersionUpDataBean? = null) : VersionUpdateUiState()
    data class ERROR(val errorMsg: String) : VersionUpdateUiState()
}
