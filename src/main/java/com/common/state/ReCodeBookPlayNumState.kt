/*
 * Signals a result as an untyped payload or an error message.
 */
package com.common.state

import com.welralia.base.viewmodel.ISingleUiState

sealed class ReCodeBookPlayNumState :
    ISingleUiState {
    /**
     * The payload is typed Any, so receivers must cast it.
     */
    data class SUCCESS(val any: Any) : ReCodeBookPlayNumState()
    data class ERROR(val errorMsg: String) : ReCodeBookPlayNumState()
}
