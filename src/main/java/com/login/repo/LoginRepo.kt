/*
 * Fetches banner data by building a JSON request body and passing the service's suspend call
 * through the base repository's request executor, which returns the wrapped result.
 */
package com.login.repo

import com.common.net.RetrofitUtil
import com.welralia.base.bean.BaseData
import com.welralia.base.bean.BaseRepository
import com.login.bean.WanBean
import com.login.service.LoginService

class LoginRepo : BaseRepository() {
    private val service: LoginService = RetrofitUtil.getService(LoginService::class.java)

    //获取banner数据
    suspend fun requestWanData(drinkId: String): BaseData<List<WanBean>?> {
        val body = jsonRequest().body()
        return executeRequest {
            service.getBanner(body)
        }
    }

}
