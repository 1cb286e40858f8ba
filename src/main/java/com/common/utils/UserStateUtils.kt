package com.common.utils

/**
 * Thin pass-through to ComCacheUtils; token and username go through setter functions, the other
 * fields through plain property assignment.
 */
object UserStateUtils {
    fun getToken() = ComCacheUtils.token

    fun setToken(string: String) {
        ComCacheUtils.token = string
    }

    fun getAnauthorizedToken() = ComCacheUtils.anauthorizedToken

    fun setAnauthorizedToken(token: String) {
        ComCacheUtils.setAnauthorizedToken(token)
    }

    fun getId() = ComCacheUtils.id

    fun setId(id: String) {
        ComCacheUtils.id = id
    }

    fun getAvatar() = ComCacheUtils.avatar

    fun setAvatar(avatar: String) {
        ComCacheUtils.avatar = avatar
    }

    fun getUserName() = ComCacheUtils.userName

    fun setUserName(userName: String) {
        ComCacheUtils.setUsername(userName)
    }

    fun getUserIsVipStatus() = ComCacheUtils.userVipStatus

    fun setUserIsVipStatus(userIsVipStatus: Boolean) {
        ComCacheUtils.userVipStatus = userIsVipStatus
    }

}
