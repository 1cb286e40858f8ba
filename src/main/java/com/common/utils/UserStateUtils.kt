/*
 * Gives callers one place to read and write the token, the Anauthorized token, the user id,
 * avatar, name and VIP flag.
 */
package com.common.utils

/**
 * Thin pass-through to ComCacheUtils.
 */
object UserStateUtils {
    /**
     * Every getter and setter forwards straight to its ComCacheUtils call, so storage, defaults
     * and null handling are decided there.
     */
    fun getToken() = ComCacheUtils.getToken()

    fun setToken(string: String) {
        ComCacheUtils.setToken(string)
    }

    fun getAnauthorizedToken() = ComCacheUtils.getAnauthorizedToken()

    fun setAnauthorizedToken(token: String) {
        ComCacheUtils.setAnauthorizedToken(token)
    }

    fun getId() = ComCacheUtils.getId()

    fun setId(id: String) {
        ComCacheUtils.setId(id)
    }

    fun getAvatar() = ComCacheUtils.getAvatar()

    fun setAvatar(avatar: String) {
        ComCacheUtils.setAvatar(avatar)
    }

    fun getUserName() = ComCacheUtils.getUserName()

    fun setUserName(userName: String) {
        // The target call is ComCacheUtils.setUsername, with a lowercase n.
        ComCacheUtils.setUsername(userName)
    }

    fun getUserIsVipStatus() = ComCacheUtils.getUserVipStatus()

    fun setUserIsVipStatus(userIsVipStatus: Boolean) {
        ComCacheUtils.setUserVipStatus(userIsVipStatus)
    }

}
