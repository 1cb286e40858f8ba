/*
 * Retrofit declaration of the banner endpoint: a suspend POST that takes a prebuilt body and
 * returns wrapped banner items.
 */
package com.login.service

import com.common.constant.api.ComServerApi
import com.welralia.base.bean.BaseData
import com.login.bean.WanBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    //获取banner接口
    @POST(ComServerApi.API_BANNER)
    suspend fun getBanner(
        @Body body: RequestBody

    ): BaseData<List<WanBean>>

}
