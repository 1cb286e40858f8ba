/*
 * Declares the Retrofit calls behind the home screens: paged book lists and one book's detail.
 * Each is a suspend function, so it must run in a coroutine; Retrofit parses the body into the
 * returned bean and throws on HTTP or network failure.
 */
package com.home.service

import com.common.bean.BookDetailBean
import com.common.bean.DailyRecommendationBean
import com.common.bean.FreeBooksListBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.common.constant.api.ComServerApi

interface HomeService {

    @GET(ComServerApi.AIP_BOOK_DAILY_RECOMMENDATION)
    suspend fun getDailyRecommend(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): DailyRecommendationBean

    /**
     * Takes the same paging parameters and returns the same bean type as getDailyRecommend, but
     * from a different endpoint.
     */
    @GET(ComServerApi.API_BOOK_NEWEST)
    suspend fun getBookNewest(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): DailyRecommendationBean

    @GET(ComServerApi.API_FREE_LIST)
    suspend fun freeList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): FreeBooksListBean

    /**
     * Same endpoint, parameters and return type as freeList, so equal arguments send an identical
     * request.
     */
    @GET(ComServerApi.API_FREE_LIST)
    suspend fun getRecommended(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): FreeBooksListBean

    @GET(ComServerApi.API_FREE_LIST)
    suspend fun getHotList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): FreeBooksListBean

    /**
     * The caller builds this body, including its content type, and it is sent as is.
     */
    @POST(ComServerApi.API_BOOK_LIST)
    suspend fun getBookListByType(@Body requestBody: RequestBody): FreeBooksListBean


    @GET(ComServerApi.API_BOOK_DETAIL)
    suspend fun bookDetail(@Query("id") id: String): BookDetailBean


}
