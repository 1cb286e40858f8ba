/*
 * Fetches one page of play history through UserRepo and turns the result into a one-off UI state,
 * SUCCESS with the data or FALL with the error text.
 */
package com.user.mvimodel

import com.common.constant.CommonConstant
import com.welralia.base.viewmodel.BaseMVIModel
import com.welralia.base.viewmodel.ISingleUiState
import com.welralia.base.viewmodel.IUiState
import com.user.repo.UserRepo
import com.user.state.PlayHistoryUiState

class UserMviModel : BaseMVIModel<IUiState, ISingleUiState>() {

    private val userRepo = UserRepo()

    /**
     * 获取播放历史
     */
    fun getPlayHistory(page: Int) {
        requestDataWithFlowNew(
            true,
            { userRepo.getPlayHistory(page, CommonConstant.PAGE_SIZE) },
            { data, _ ->
                sendSingleUiState {
                    PlayHistoryUiState.SUCCESS(data)
                }
            }, {
                sendSingleUiState {
                    PlayHistoryUiState.FALL(it)
                }
            })


    }
}
