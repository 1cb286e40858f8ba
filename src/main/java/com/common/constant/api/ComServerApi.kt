/*
 * Relative server endpoint paths, each beginning with a slash and kept as compile-time constants
 * so callers can join them with a base address or use them in annotations. Several paths extend
 * others: record_play and record_play/list, favorite and favorite/list, the wx mp session path and
 * its status path used for polling, and the ali_pay url and status paths.
 */
package com.common.constant.api

/**
 * Paths carry no host or query string, so callers add parameters themselves; the daily
 * recommendation constant is named with the AIP prefix, unlike the others, and must be referenced
 * by that name.
 */
object ComServerApi {

    /**
     * FragmentBanner界面Banner图接口
     */
    const val API_BANNER = "/banner/json"

    /**
     * FragmentBanner界面书籍详情接口
     */
    const val API_BOOK_DETAIL = "/book/detail"

    /**
     * 书籍上架时间排序接口
     */
    const val API_BOOK_NEWEST = "/book/newest"
    /**
     * 书籍推荐接口
     */

    const val AIP_BOOK_DAILY_RECOMMENDATION = "/book/daily_recommendation"

    /**
     * 书籍 榜单接口
     */
    const val API_BOOK_TOP_LIST = "/book/top/list"

    /**
     * 书籍/听书分类接口
     */
    const val API_BOOK_CATEGORY = "/book/category"

    /**
     * 书籍列表 按照不同条件排序接口
     */
    const val API_BOOK_LIST = "/book/list"

    /**
     * 书籍播放记录上传接口
     */
    const val API_BOOK_RECORD_PLAYER = "/book/record_play"

    /**
     * 免费听/书列表接口
     */
    const val API_FREE_LIST = "/book/free/list"

    /**
     * 用户播放历史记录列表接口
     */
    const val API_PLAY_HISTORY = "/book/record_play/list"

    /**
     * 收藏记录列表接口
     */
    const val API_BOOK_FAVORITE_LIST = "/book/favorite/list"

    /**
     * 收藏记录提交接口
     */
    const val API_BOOK_FAVORITE = "/book/favorite"

    /**
     * 登录接口 wx openid
     */
    const val API_USER_PROFILE = "/user/profile"

    /**
     * 登录接口 wx pro session_token
     */
    const val API_LOGIN_SESSION_URL = "/user/login/wx/mp/session"

    /**
     * 登录接口 轮询接口
     */
    const val API_LOGIN_SESSION_STATUS = "/user/login/wx/mp/session/status"

    /**
     * 设备注册接口
     */
    const val API_DEVICE_REGISTER = "/device/register"

    /**
     * 配置项,告知app是否允许使用某些功能
     */
    const val API_BOOK_REGISTER = "/book/register"

    /**
     * 统计APP安装数量
     */
    const val API_BOOK_UPGRADE = "/book/upgrade"

    /**
     * 有声书分栏接口
     */
    const val API_BOOK_SUBJECT_LIST = "/book/subject/list"

    /**
     * 浏览历史
     */
    const val API_USER_BROWSE_HISTORY = "/book/view_history"

    /**
     * 支付模版列表
     */
    const val API_PAY_SCHEME_LIST = "/book/pay/scheme/list"

    /**
     * 支付宝下单
     */
    const val API_PAY_ALIPAY_URL = "/book/ali_pay/url"

    /**
     * 订单状态
     */
    const val API_PAY_ORDER_STATUS = "/book/ali_pay/status"

    /**
     * 会员
     */
    const val API_USER_VIP_STATUS = "/book/user/vip"

}
