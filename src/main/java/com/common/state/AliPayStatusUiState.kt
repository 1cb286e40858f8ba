/*
 * Holds the result of an order-status request: either the returned PayStatusBean or an error
 * message.
 */
package com.common.state

import com.common.bean.PayStatusBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class AliPayStatusUiState : ISingleUiState {
    data class SUCCESS(val status: PayStatusBean) : AliPayStatusUiState()
    data class FALL(val erMsg: String) : AliPayStatusUiState()

}
