package com.user.service

import com.user.bean.HistoryListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    /**
     * The path is absolute, so it is resolved from the host root of the base URL.
     */
    @GET("/book/record_play/list")
    suspend fun playHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): HistoryListBean
}
