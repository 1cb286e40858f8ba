/*
 * Banner UI states: an initial state and a success state holding the fetched banner list.
 */
package com.login.state

import com.welralia.base.viewmodel.ISingleUiState
import com.login.bean.WanBean

sealed class BannerUiState:ISingleUiState {

    //初始状态
    object INIT : BannerUiState()

    //获取banner数据成功
    data class SUCCESS(val mBannerList: List<WanBean>) : BannerUiState()

}
