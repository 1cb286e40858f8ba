package com.common.state

import com.common.bean.PayTypeUrlBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class AliPayUrlUiState:ISingleUiState {
    /**
     * Unlike FALL, not a data class, so instances compare by identity. payId is the pay scheme the
     * URL was asked for.
     */
    class SUCCESS(val payTypeUrlBean: PayTypeUrlBean, val payId: String) : AliPayUrlUiState()
    data class FALL(val erMsg: String) : AliPayUrlUiState()

}
