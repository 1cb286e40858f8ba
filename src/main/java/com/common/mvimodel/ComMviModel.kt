/*
 * Wraps calls to one shared ComRepo in the base model's requestDataWithFlowNew, one method per
 * call. Each method passes four things to requestDataWithFlowNew: a flag, a lambda that calls the
 * repository, a success lambda that receives the data and a time value, and a failure lambda. Each
 * result, success or failure, goes out through sendSingleUiState, whose receiver block calls the
 * matching Success or Error handler. Screens therefore get one-off events rather than a stored
 * state. No method calls another or keeps anything between calls, so the model does not require
 * any call order.
 */
package com.common.mvimodel

import com.common.repo.ComRepo
import com.welralia.base.viewmodel.BaseMVIModel
import com.welralia.base.viewmodel.ISingleUiState
import com.welralia.base.viewmodel.IUiState

// MVI 业务处理模块
class ComMviModel : BaseMVIModel<IUiState, ISingleUiState>() {
    /**
     * One repository instance for the life of the model, shared by every request below.
     */
    private val comRepo = ComRepo()

    //加入书架
    fun addFavoriteBook(
        bookId: String,
    ) {
        // The first argument is the same flag that getBrowseHistory exposes as isShowLoading; here
        // it is fixed to false.
        requestDataWithFlowNew(false, {
            comRepo.addFavoriteBook(bookId)
        }, { data, time ->
            sendSingleUiState {
                // bookId is passed to the success handler along with the response, so the receiver
                // knows which book the result belongs to without reading it from data.
                addFavoriteBookSuccess(data, bookId)
            }

        }, {
            sendSingleUiState {
                addFavoriteBookError(it)
            }
        })
    }

    //获取图书字典
    fun getBookCategory(
    ) {
        // The only method that hard-codes true for the first flag; every other method passes false
        // or, in getBrowseHistory, the caller's value.
        requestDataWithFlowNew(true, {
            comRepo.getBookCategory()
        }, { data, time ->
            sendSingleUiState {
                getBookCategorySuccess(data)
            }

        }, {
            sendSingleUiState {
                getBookCategoryError(it)
            }
        })
    }

    //记录图书播放数
    fun recordBookPlayNum(bookId: String, playNum: Int) {
        requestDataWithFlowNew(false, {
            // playNum is forwarded unchanged, with no range check here, so a count of zero or
            // below reaches the repository as given.
            comRepo.recordBookPlayNum(bookId, playNum)
        }, { data, time ->
            sendSingleUiState {
                recordBookPlayNumSuccess(data)
            }

        }, {
            sendSingleUiState {
                recordBookPlayNumError(it)
            }
        })
    }

    //获取支付宝支付链接
    fun getAlipayUrl(payScheme: String) {
        requestDataWithFlowNew(false, {
            comRepo.getAlipayUrl(payScheme)
        }, { data, time ->
            sendSingleUiState {
                // payScheme is passed to the success handler along with the response, as bookId is
                // in addFavoriteBook.
                getAlipayUrlSuccess(data, payScheme)
            }

        }, {
            sendSingleUiState {
                getAlipayUrlError(it)
            }
        })
    }

    //查询开通会员返回的状态
    fun getPayStatus(outTradeNo: String) {
        requestDataWithFlowNew(false, {
            // The status lookup goes through the repository's getAlipayStatus, keyed only by the
            // outTradeNo the caller supplies.
            comRepo.getAlipayStatus(outTradeNo)
        }, { data, time ->
            sendSingleUiState {
                getPayStatusSuccess(data)
            }

        }, {
            sendSingleUiState {
                getPayStatusError(it)
            }
        })
    }

    //获取用户vip状态
    fun getUserVipStatus() {
        requestDataWithFlowNew(false, {
            comRepo.getUserVipStatus()
        }, { data, time ->
            sendSingleUiState {
                getUserVipStatusSuccess(data)
            }

        }, {
            sendSingleUiState {
                getUserVipStatusError(it)
            }
        })
    }

    //获取专题
    fun getBookSubject() {
        requestDataWithFlowNew(false, {
            comRepo.getBookSubject()
        }, { data, time ->
            sendSingleUiState {
                getBookSubjectSuccess(data)
            }

        }, {
            sendSingleUiState {
                getBookSubjectError(it)
            }
        })
    }

    //获取专题列表
    fun getBookTopicList() {
        requestDataWithFlowNew(false, {
            comRepo.getBookTopicList()
        }, { data, time ->
            sendSingleUiState {
                getBookTopicListSuccess(data)
            }

        }, {
            sendSingleUiState {
                getBookTopicListError(it)
            }
        })
    }

    //获取浏览记录
    fun getBrowseHistory(page: Int, isShowLoading: Boolean = false) {
        // The caller sets the flag. For example, getBrowseHistory(2) passes false, while
        // getBrowseHistory(1, true) passes true, and in both cases the page number is forwarded
        // unchanged.
        requestDataWithFlowNew(isShowLoading, {
            comRepo.getBrowseHistory(page)
        }, { data, time ->
            sendSingleUiState {
                getBrowseHistorySuccess(data)
            }
        }, {
            sendSingleUiState {
                getBrowseHistoryError(it)
            }
        })
    }
    //获取版本更新
    fun getVersionUpdate(){
        requestDataWithFlowNew(false,{
            comRepo.getVersionUpdate()
        },{data,time->
            sendSingleUiState {
                getVersionUpdateSuccess(data)
            }
        },{
            sendSingleUiState {
                getVersionUpdateError(it)
            }
        })
    }

    //注册设备
    fun registerDevice(uuid: String) {
        requestDataWithFlowNew(false, {
            // uuid is forwarded unchanged to the repository.
            comRepo.registerDevice(uuid)
        }, { data, time ->
            sendSingleUiState {
                registerDeviceSuccess(data)
            }
        }, {
            sendSingleUiState {
                registerDeviceError(it)
            }
        })
    }

    //请求扫码登录接口
    fun getLoginSessionUrl() {
        requestDataWithFlowNew(false, {
            comRepo.getLoginSessionUrl()
        }, { data, time ->
            sendSingleUiState {
                getLoginSessionUrlSuccess(data)
            }
        }, {
            sendSingleUiState {
                getLoginSessionUrlError(it)
            }
        })
    }

    //查询扫码登录接口
    fun getLoginSessionStatus(sessionId: String) {
        requestDataWithFlowNew(false, {
            // Each call sends one status query for the given sessionId. Any repeated checking has
            // to come from repeated calls by the caller.
            comRepo.getLoginSessionStatus(sessionId)
        }, { data, time ->
            sendSingleUiState {
                getLoginSessionStatusSuccess(data)
            }
        }, {
            sendSingleUiState {
                getLoginSessionStatusError(it)
            }
        })
    }

    //获取用户信息
    fun getUserProfile() {
        requestDataWithFlowNew(false, {
            comRepo.getUserProfile()
        }, { data, time ->
            sendSingleUiState {
                getUserProfileSuccess(data)
            }
        }, {
            sendSingleUiState {
                getUserProfileError(it)
            }
        })
    }

    //用户注册
    fun register() {
        requestDataWithFlowNew(false, {
            // Takes no arguments, so whatever the request sends is assembled inside
            // ComRepo.register.
            comRepo.register()
        }, { data, time ->
            sendSingleUiState {
                registerSuccess(data)
            }
        }, {
            sendSingleUiState {
                registerError(it)
            }
        })
    }

    //获取开通会员list
    fun getPayListType() {
        requestDataWithFlowNew(false, {
            // Like the other methods, the response goes unchanged to the Success handler, and the
            // error lambda's value goes to the Error handler.
            comRepo.getPayListType()
        }, { data, time ->
            sendSingleUiState {
                getPayListTypeSuccess(data)
            }
        }, {
            sendSingleUiState {
                getPayListTypeError(it)
            }
        })
    }

}
