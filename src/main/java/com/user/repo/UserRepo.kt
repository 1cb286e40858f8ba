/*
 * Issues the play-history request through executeRequestNew and returns the parsed list to the
 * view model.
 */
package com.user.repo

import com.common.net.RetrofitUtil
import com.welralia.base.bean.BaseRepository
import com.user.bean.HistoryListBean
import com.user.service.UserService

class UserRepo : BaseRepository() {

    /**
     * Built once when the repository is constructed, then reused for every call.
     */
    private val service: UserService = RetrofitUtil.getService(UserService::class.java)

    /**
     * 获取播放历史
     */
    suspend fun getPlayHistory(page: Int, pageSize: Int): HistoryListBean {
        return executeRequestNew {
            service.playHistory(page, pageSize)
        }
    }
}
