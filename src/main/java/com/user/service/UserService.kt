/*
 * Retrofit declaration of the play-history GET endpoint; page and pageSize go out as query
 * parameters.
 */
package com.user.service

import com.common.constant.api.ComServerApi
import com.user.bean.HistoryListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    @GET(ComServerApi.API_PLAY_HISTORY)
    suspend fun playHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): HistoryListBean
}
