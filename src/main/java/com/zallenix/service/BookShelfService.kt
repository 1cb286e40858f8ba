/*
 * Retrofit description of the favorite-list endpoint: a GET request whose page and pageSize go out
 * as query parameters.
 */
package com.zallenix.service

import com.common.constant.api.ComServerApi
import com.zallenix.bean.BookFavoriteListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface BookShelfService {

    @GET(ComServerApi.API_BOOK_FAVORITE_LIST)
    suspend fun favoriteBookList(
        @Query("page") page:Int,
        @Query("pageSize") pageSize:Int
    ): BookFavoriteListBean
}
