package com.common.state

import com.common.bean.PayTypeUrlBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class AliPayUrlUiState:ISingleUiState {
    /**
     * Unlike FALL, not a data class, so instances compare by identity.
     */
    class SUCCESS(val payTypeUrlBean: PayTypeUrlBean) : AliPayUrlUiState()
    data class FALL(val erMsg: String) : AliPayUrlUiState()

}
