/*
 * Declares the HTTP API as a Retrofit interface. Each suspend method maps to one endpoint whose
 * path is a ComServerApi constant, and the response body is converted into the declared return
 * type. Callers run these methods inside coroutines, and a failed request or conversion is thrown
 * as an exception from the call. POST methods take a prebuilt OkHttp RequestBody, so the caller
 * picks its content type. GET methods send their arguments only as query parameters.
 */
package com.common.service

import com.common.bean.BookSubjectListBean
import com.common.bean.BookTopicListBean
import com.common.bean.CategoryBean
import com.common.bean.DailyRecommendationBean
import com.common.bean.FavoriteBookBean
import com.common.bean.IsNewRegisterBean
import com.common.bean.LoginSessionStatusBean
import com.common.bean.LoginSessionUrlBean
import com.common.bean.PayListTypeBean
import com.common.bean.PayStatusBean
import com.common.bean.PayTypeUrlBean
import com.common.bean.UserProfileBean
import com.common.bean.UserVipBean
import com.common.bean.VersionUpDataBean
import com.common.constant.api.ComServerApi
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonService {

    @POST(ComServerApi.API_DEVICE_REGISTER)
    suspend fun registerDevice(@Body requestBody: RequestBody): LoginSessionStatusBean

    @POST(ComServerApi.API_BOOK_REGISTER)
    suspend fun register(@Body requestBody: RequestBody): IsNewRegisterBean


    /**
     * userVip
     */
    @GET(ComServerApi.API_USER_VIP_STATUS)
    suspend fun getUserVipStatus(): UserVipBean

    /**
     * 版本更新
     */
    @GET(ComServerApi.API_BOOK_UPGRADE)
    suspend fun getVersionUpdate(): VersionUpDataBean


    /**
     * 小程序登录
     */
    @GET(ComServerApi.API_LOGIN_SESSION_STATUS)
    suspend fun getLoginSessionStatus(@Query("session_id") sessionId: String): LoginSessionStatusBean

    @GET(ComServerApi.API_LOGIN_SESSION_URL)
    suspend fun getLoginSessionUrl(): LoginSessionUrlBean

    @GET(ComServerApi.API_USER_PROFILE)
    suspend fun getUserProfile(): UserProfileBean

    @GET(ComServerApi.API_BOOK_TOP_LIST)
    suspend fun getBookTopicList(): BookTopicListBean

    @GET(ComServerApi.API_BOOK_SUBJECT_LIST)
    suspend fun getBookSubjectList(): BookSubjectListBean


    /**
     * The declared return type is a plain list rather than a wrapper bean, so the response is
     * expected to be a JSON array.
     */
    @GET(ComServerApi.API_BOOK_CATEGORY)
    suspend fun getAllBookCategory(): List<CategoryBean>

    /**
     * Both values are sent as query parameters, for example ?page=1&pageSize=20. The result reuses
     * the daily recommendation bean type.
     */
    @GET(ComServerApi.API_USER_BROWSE_HISTORY)
    suspend fun getBrowseHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): DailyRecommendationBean

    @POST(ComServerApi.API_BOOK_FAVORITE) //有body的都用POST不能GET
    suspend fun addFavoriteBook(@Body requestBody: RequestBody): FavoriteBookBean


    /**
     * This method has no return type, so it returns Unit and no response body is turned into a
     * bean.
     */
    @POST(ComServerApi.API_BOOK_RECORD_PLAYER)
    suspend fun recordBookPlayNum(@Body requestBody: RequestBody)

    /**
     * ------------------------------------------------------------------支付相关-------------------------------------------------------------------------------------
     */
    @GET(ComServerApi.API_PAY_SCHEME_LIST)
    suspend fun getPayListType(): PayListTypeBean

    @GET(ComServerApi.API_PAY_ALIPAY_URL)
    suspend fun getAlipayUrl(@Query("payScheme") payScheme: String): PayTypeUrlBean


    /**
     * Requests the payment status of the order identified by the outTradeNo query parameter.
     */
    @GET(ComServerApi.API_PAY_ORDER_STATUS) // 委托单号处率
    suspend fun getOrderStatus(@Query("outTradeNo") outTradeNo: String): PayStatusBean


}
