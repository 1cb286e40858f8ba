/*
 * Persists user session, profile, playback and setting values as key-value pairs. The privacy flag
 * lives in a SharedPreferences file named "setPrivacy"; every other value goes through MMKVSpUtils
 * under a CommonConstant key. Getters return a default when nothing is stored: "" for strings, 0
 * for ints and longs, and false for booleans except full screen, which defaults to true. Search
 * history keys are prefixed with the current token, so each token reads and writes its own
 * history. Each setter and getter pair must use the same key to see the stored value.
 */
package com.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.common.constant.CommonConstant
import com.welralia.BaseApplication
import com.welralia.utils.MMKVSpUtils

object ComCacheUtils {

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background.
     */
    fun setPrivacy(isPrivacy: Boolean) {
        val sharedPreferences: SharedPreferences =
            BaseApplication.mContext.getSharedPreferences("setPrivacy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(CommonConstant.KEY_PRIVACY, isPrivacy)
        editor.apply()
    }

    fun getPrivacy(): Boolean {
        val sharedPreferences: SharedPreferences =
            BaseApplication.mContext.getSharedPreferences(
                "setPrivacy",
                Context.MODE_PRIVATE
            )
        // Reports false until setPrivacy has stored a value.
        return sharedPreferences.getBoolean(CommonConstant.KEY_PRIVACY, false)
    }

    /**
     * Stored under KEY_SESSION_TOKEN, a different key from the one setToken uses, so the two
     * tokens never overwrite each other.
     */
    fun setAnauthorizedToken(token: String) {
        MMKVSpUtils.put(CommonConstant.KEY_SESSION_TOKEN, token)
    }

    fun getAnauthorizedToken(): String {
        return MMKVSpUtils.getString(CommonConstant.KEY_SESSION_TOKEN, "")
    }

    fun setToken(token: String) {
        MMKVSpUtils.put(CommonConstant.KEY_TOKEN, token)
    }

    fun getToken(): String {
        return MMKVSpUtils.getString(CommonConstant.KEY_TOKEN, "")
    }

    fun savePlayInfo(json: String) {
        MMKVSpUtils.put(CommonConstant.KEY_PLAY_INFO, json)
    }

    fun getPlayInfo(): String {
        return MMKVSpUtils.getString(CommonConstant.KEY_PLAY_INFO, "")
    }

    /**
     * 获取搜索历史
     */
    fun getSearchHistory(): String? {
        // The key is token + KEY_SEARCH_HISTORY; after the token changes, history saved under the
        // old token is no longer read, and an empty token reduces the key to the constant alone.
        return MMKVSpUtils.getString(UserStateUtils.getToken() + CommonConstant.KEY_SEARCH_HISTORY, "")
    }

    /**
     * 保存搜索记录
     */
    fun setSearchHistory(history: String) {
        // Must build the same token-prefixed key as getSearchHistory for the saved history to be
        // found.
        MMKVSpUtils.put(UserStateUtils.getToken() + CommonConstant.KEY_SEARCH_HISTORY, history)
    }


    /**
     * 保存用户ID
     */
    fun setId(id: String) {
        MMKVSpUtils.put(CommonConstant.KEY_ID, id)
    }

    /**
     * 获取用户ID
     */
    fun getId(): String {
        return MMKVSpUtils.getString(CommonConstant.KEY_ID, "")
    }

    /**
     * 保存渠道号
     */
    fun setChannel(channel: String) {
        MMKVSpUtils.put(CommonConstant.KEY_CHANNEL, channel)
    }

    /**
     * 获取渠道号
     */
    fun getChannel(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_CHANNEL, "")
    }


    /**
     * 设置头像
     * @param avatar 用户头像
     */
    fun setAvatar(avatar: String) {
        MMKVSpUtils.put(CommonConstant.KEY_AVATAR, avatar)
    }

    /**
     * 获取头像
     */
    fun getAvatar(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_AVATAR, "")
    }

    // 设置用户名
    fun setUsername(username: String) {
        MMKVSpUtils.put(CommonConstant.KEY_USERNAME, username)
    }

    // 获取用户名
    fun getUserName(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_USERNAME, "")
    }


    // 播放当前API返回集合中的 播放哪一个
    fun setPlayPosition(position: Int) {
        MMKVSpUtils.put(CommonConstant.KEY_PLAY_POSITION, position)
    }

    /**
     * Returns 0, the first item, when no position has been saved.
     */
    fun getPlayPosition(): Int? {
        return MMKVSpUtils.getInt(CommonConstant.KEY_PLAY_POSITION, 0)
    }


    // 播放书名标记
    fun setPlayBookName(name: String) {
        MMKVSpUtils.put(CommonConstant.KEY_PLAY_BOOK_NAME, name)
    }

    fun getPlayBookName(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_PLAY_BOOK_NAME, "")
    }

    // 播放书ID标记
    fun setPlayBookId(id: String) {
        // The id is stored under KEY_BOOK_ID, the same key getPlayBookId reads.
        MMKVSpUtils.put(CommonConstant.KEY_BOOK_ID, id)
    }

    fun getPlayBookId(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_BOOK_ID, "")
    }

    // 保存图书封面
    fun setBookCover(cover: String) {
        MMKVSpUtils.put(CommonConstant.KEY_BOOK_COVER, cover)
    }

    fun getBookCover(): String? {
        return MMKVSpUtils.getString(CommonConstant.KEY_BOOK_COVER, "")
    }

    // 保存是否开启无损播放
    fun setIsOpenLossless(isOpenLossless: Boolean) {
        MMKVSpUtils.put(CommonConstant.KEY_IS_OPEN_LOSSLESS, isOpenLossless)
    }

    fun getIsOpenLossless(): Boolean? {
        return MMKVSpUtils.getBoolean(CommonConstant.KEY_IS_OPEN_LOSSLESS, false)
    }

    // 保存当前播放集合的当前播放位置
    fun setBookPlayCurrentPosition(currentPosition: Long) {
        // Logs each saved position before writing it.
        logD("setBookPlayCurrentPosition $currentPosition")
        MMKVSpUtils.put(CommonConstant.KEY_BOOK_PLAY_CURRENT_POSITION, currentPosition)
    }

    fun getBookPlayCurrentPosition(): Long? {
        // Returns 0, the start, when no position has been saved.
        return MMKVSpUtils.getLong(CommonConstant.KEY_BOOK_PLAY_CURRENT_POSITION, 0)
    }


    fun setClickUpdate(isClickUpdate: Boolean) {
        MMKVSpUtils.put(CommonConstant.KEY_ISCLICKUPDATE, isClickUpdate)
    }

    fun getClickUpdate(): Boolean? {
        return MMKVSpUtils.getBoolean(CommonConstant.KEY_ISCLICKUPDATE, false)
    }


    /**
     * 设置用户VIP状态
     */
    fun setUserVipStatus(isVip: Boolean) {
        MMKVSpUtils.put(CommonConstant.KEY_USER_IS_VIP, isVip)
    }

    fun getUserVipStatus(): Boolean? {
        return MMKVSpUtils.getBoolean(CommonConstant.KEY_USER_IS_VIP, false)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        MMKVSpUtils.put(CommonConstant.KEY_FULLSCREEN, isFullScreen)
    }

    fun getFullScreen(): Boolean? {
        // Unlike the other flags, this one defaults to true when never set.
        return MMKVSpUtils.getBoolean(CommonConstant.KEY_FULLSCREEN, true)
    }


    /**
     * 设置登录二维码图片地址
     */
    fun setLoginCodeImage(imageUrl: String) {
        MMKVSpUtils.put(CommonConstant.KEY_LOGIN_CODE_IMAGE, imageUrl)
    }

    fun getLoginCodeImage(): String {
        // The elvis turns a null result into "", so callers always get a non-null String.
        return MMKVSpUtils.getString(CommonConstant.KEY_LOGIN_CODE_IMAGE, "") ?: ""
    }
}
