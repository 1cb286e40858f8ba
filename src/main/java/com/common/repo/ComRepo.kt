/*
 * Wraps the calls of a Retrofit-built CommonService into suspend functions for app version,
 * categories, favorites, Alipay links and order status, membership, subjects and topics, browse
 * history, play counts, device registration, login sessions, profile and payment types. Each
 * function hands its service call to executeRequestNew from BaseRepository and returns the bean
 * type it declares. Functions that send data first build a body with jsonRequest().p(...).body()
 * and then pass it to the service. All calls share one service instance.
 */
package com.common.repo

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
import com.common.constant.CommonConstant
import com.common.net.RetrofitUtil
import com.common.service.CommonService
import com.welralia.base.bean.BaseRepository

class ComRepo : BaseRepository() {

    /**
     * Created once per ComRepo instance, so every method of the same repository goes through this
     * one proxy.
     */
    private val service: CommonService = RetrofitUtil.getService(CommonService::class.java)

    //查看app版本更新
    suspend fun getVersionUpdate(): VersionUpDataBean {
        return executeRequestNew {
            service.getVersionUpdate()
        }
    }

    //请求分类数据接口
    suspend fun getBookCategory(): List<CategoryBean> {
        return executeRequestNew {
            service.getAllBookCategory()
        }
    }

    //添加到最爱
    suspend fun addFavoriteBook(bookId: String): FavoriteBookBean {
        // The id goes into the request body under the key "bookId", not into the URL.
        val request = jsonRequest()
            .p("bookId", bookId)
            .body()
        return executeRequestNew {
            service.addFavoriteBook(request)
        }
    }

    suspend fun getAlipayUrl(payScheme: String): PayTypeUrlBean {
        return executeRequestNew { service.getAlipayUrl(payScheme) }
    }

    suspend fun getAlipayStatus(outTradeNo: String): PayStatusBean {
        // Queries by outTradeNo through the service's getOrderStatus, though the method is named
        // for Alipay.
        return executeRequestNew { service.getOrderStatus(outTradeNo) }
    }

    //是否是会员
    suspend fun getUserVipStatus(): UserVipBean {
        return executeRequestNew { service.getUserVipStatus() }
    }

    suspend fun getBookSubject(): BookSubjectListBean {
        return executeRequestNew { service.getBookSubjectList() }
    }

    suspend fun getBookTopicList(): BookTopicListBean {
        return executeRequestNew { service.getBookTopicList() }
    }

    suspend fun getBrowseHistory(page: Int): DailyRecommendationBean {
        // Callers pass only the page; the page size always comes from CommonConstant.PAGE_SIZE.
        return executeRequestNew { service.getBrowseHistory(page, CommonConstant.PAGE_SIZE) }
    }

    //记录播放次数
    suspend fun recordBookPlayNum(bookId: String, playNum: Int) {
        val request = jsonRequest()
            .p("bookId", bookId)
            .p("numbers", playNum)
            .body()
        // The result is dropped, so the method returns Unit while the request still goes through
        // executeRequestNew.
        executeRequestNew { service.recordBookPlayNum(request) }
    }

    //设备注册
    suspend fun registerDevice(uuid: String): LoginSessionStatusBean {
        val request = jsonRequest()
            .p("uuid", uuid)
            .body()
        // Returns the same bean type as getLoginSessionStatus.
        return executeRequestNew { service.registerDevice(request) }
    }

    //获取登录会话地址
    suspend fun getLoginSessionUrl(): LoginSessionUrlBean {
        return executeRequestNew {
            service.getLoginSessionUrl()
        }
    }

    //获取登录会话状态
    suspend fun getLoginSessionStatus(sessionId: String): LoginSessionStatusBean {
        return executeRequestNew {
            service.getLoginSessionStatus(sessionId)
        }
    }

    suspend fun getUserProfile(): UserProfileBean {
        return executeRequestNew { service.getUserProfile() }
    }
    suspend fun register():IsNewRegisterBean{
        // The body is built with no parameters added.
        val request = jsonRequest()
            .body()
        return executeRequestNew { service.register(request) }
    }

    //获取支付列表类型
    suspend fun getPayListType(): PayListTypeBean {
        return executeRequestNew { service.getPayListType() }
    }


}
