/*
 * Holds a PayListTypeBean result or a failure message.
 */
package com.common.state

import com.common.bean.PayListTypeBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class PayListTypeUiState : ISingleUiState {
    /**
     * Plain class, so equality is by instance, not by payload.
     */
    class SUCCESS(val payListBean: PayListTypeBean) : PayListTypeUiState()
    data class FALL(val erMsg: String) : PayListTypeUiState()
}
