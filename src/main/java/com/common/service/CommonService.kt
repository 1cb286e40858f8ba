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
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service; every call is a suspend function, so it must run from a coroutine and throws
 * on HTTP or parse failure.
 */
interface CommonService {

    /**
     * Returns the same bean type as the session status query.
     */
    @POST("/device/register")
    suspend fun registerDevice(@Body requestBody: RequestBody): LoginSessionStatusBean

    @POST("/book/register")
    suspend fun register(@Body requestBody: RequestBody): IsNewRegisterBean


    /**
     * userVip
     */
    @GET("/book/user/vip")
    suspend fun getUserVipStatus(): UserVipBean

    /**
     * 版本更新
     */
    @GET("/book/upgrade")
    suspend fun getVersionUpdate(): VersionUpDataBean


    /**
     * 小程序登录
     */
    @GET("/user/login/wx/mp/session/status")
    suspend fun getLoginSessionStatus(@Query("session_id") sessionId: String): LoginSessionStatusBean

    @GET("/user/login/wx/mp/session")
    suspend fun getLoginSessionUrl(): LoginSessionUrlBean

    @GET("/user/profile")
    suspend fun getUserProfile(): UserProfileBean

    @GET("/book/top/list")
    suspend fun getBookTopicList(): BookTopicListBean

    @GET("/book/subject/list")
    suspend fun getBookSubjectList(): BookSubjectListBean


    @GET("/book/category")
    suspend fun getAllBookCategory(): List<CategoryBean>

    /**
     * page and pageSize go into the query string, e.g. "?page=1&pageSize=20".
     */
    @GET("/book/view_history")
    suspend fun getBrowseHistory(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): DailyRecommendationBean

    /**
     * Calls that carry a request body are declared as POST, since a GET here takes no body.
     */
    @POST("/book/favorite") //有body的都用POST不能GET
    suspend fun addFavoriteBook(@Body requestBody: RequestBody): FavoriteBookBean


    /**
     * No return type, so the response body is not read into a bean.
     */
    @POST("/book/record_play")
    suspend fun recordBookPlayNum(@Body requestBody: RequestBody)

    /**
     * ------------------------------------------------------------------支付相关-------------------------------------------------------------------------------------
     */
    @GET("/book/pay/scheme/list")
    suspend fun getPayListType(): PayListTypeBean

    /**
     * payScheme is sent as a query parameter; the reply carries the payment URL.
     */
    @GET("/book/ali_pay/url")
    suspend fun getAlipayUrl(@Query("payScheme") payScheme: String): PayTypeUrlBean


    /**
     * outTradeNo identifies the order whose payment status is checked.
     */
    @GET("/book/ali_pay/status") // 委托单号处率
    suspend fun getOrderStatus(@Query("outTradeNo") outTradeNo: String): PayStatusBean


}
