package com.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.welralia.BaseApplication
import com.welralia.utils.MMKVSpUtils

object ComCacheUtils {

    /**
     * The privacy flag lives in plain SharedPreferences, not in MMKV like the other values here.
     */
    fun setPrivacy(isPrivacy: Boolean) {
        val sharedPreferences: SharedPreferences =
            BaseApplication.mContext.getSharedPreferences("setPrivacy", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("yinsizhengce", isPrivacy)
        editor.apply()
    }

    fun getPrivacy(): Boolean {
        val sharedPreferences: SharedPreferences =
            BaseApplication.mContext.getSharedPreferences(
                "setPrivacy",
                Context.MODE_PRIVATE
            )
        return sharedPreferences.getBoolean("yinsizhengce", false)
    }

    fun setAnauthorizedToken(token: String) {
        MMKVSpUtils.put("session_token", token)
    }

    fun getAnauthorizedToken(): String {
        return MMKVSpUtils.getString("session_token", "")
    }

    fun setToken(token: String) {
        MMKVSpUtils.put("token", token)
    }

    fun getToken(): String {
        return MMKVSpUtils.getString("token", "")
    }

    fun savePlayInfo(json: String) {
        MMKVSpUtils.put("key_play_info", json)
    }

    fun getPlayInfo(): String {
        return MMKVSpUtils.getString("key_play_info", "")
    }

    /**
     * 获取搜索历史
     */
    fun getSearchHistory(): String? {
        // Search history key is prefixed with the current token, so each logged-in session has its
        // own history and changing the token hides the old one.
        return MMKVSpUtils.getString(UserStateUtils.getToken() + "key_history", "")
    }

    /**
     * 保存搜索记录
     */
    fun setSearchHistory(history: String) {
        MMKVSpUtils.put(UserStateUtils.getToken() + "key_history", history)
    }


    /**
     * 保存用户ID
     */
    fun setId(id: String) {
        MMKVSpUtils.put("id", id)
    }

    /**
     * 获取用户ID
     */
    fun getId(): String {
        return MMKVSpUtils.getString("id", "")
    }

    /**
     * 保存渠道号
     */
    fun setChannel(channel: String) {
        MMKVSpUtils.put("channel", channel)
    }

    /**
     * 获取渠道号
     */
    fun getChannel(): String? {
        return MMKVSpUtils.getString("channel", "")
    }


    /**
     * 设置头像
     * @param avatar 用户头像
     */
    fun setAvatar(avatar: String) {
        MMKVSpUtils.put("avatar", avatar)
    }

    /**
     * 获取头像
     */
    fun getAvatar(): String? {
        return MMKVSpUtils.getString("avatar", "")
    }

    // 设置用户名
    fun setUsername(username: String) {
        MMKVSpUtils.put("username", username)
    }

    // 获取用户名
    fun getUserName(): String? {
        return MMKVSpUtils.getString("username", "")
    }


    // 播放当前API返回集合中的 播放哪一个
    fun setPlayPosition(position: Int) {
        MMKVSpUtils.put("key_play_position", position)
    }

    fun getPlayPosition(): Int? {
        return MMKVSpUtils.getInt("key_play_position", 0)
    }


    // 播放书名标记
    fun setPlayBookName(name: String) {
        MMKVSpUtils.put("key_play_book_name", name)
    }

    fun getPlayBookName(): String? {
        return MMKVSpUtils.getString("key_play_book_name", "")
    }

    // 播放书ID标记
    fun setPlayBookId(id: String) {
        MMKVSpUtils.put("bookId", id)
    }

    fun getPlayBookId(): String? {
        return MMKVSpUtils.getString("bookId", "")
    }

    // 保存图书封面
    fun setBookCover(cover: String) {
        MMKVSpUtils.put("KEY_BOOK_cover", cover)
    }

    fun getBookCover(): String? {
        return MMKVSpUtils.getString("KEY_BOOK_cover", "")
    }

    // 保存是否开启无损播放
    fun setIsOpenLossless(isOpenLossless: Boolean) {
        MMKVSpUtils.put("key_is_open_lossless", isOpenLossless)
    }

    fun getIsOpenLossless(): Boolean? {
        return MMKVSpUtils.getBoolean("key_is_open_lossless", false)
    }

    // 保存当前播放集合的当前播放位置
    fun setBookPlayCurrentPosition(currentPosition: Long) {
        logD("setBookPlayCurrentPosition $currentPosition")
        // Playback position in milliseconds; 0 is returned until something has been saved.
        MMKVSpUtils.put("key_book_play_current_position", currentPosition)
    }

    fun getBookPlayCurrentPosition(): Long? {
        return MMKVSpUtils.getLong("key_book_play_current_position", 0)
    }


    fun isClickUpdate(isClickUpdate: Boolean) {
        MMKVSpUtils.put("key_isClickUpdate", isClickUpdate)
    }

    fun getClickUpdate(): Boolean? {
        return MMKVSpUtils.getBoolean("key_isClickUpdate", false)
    }


    /**
     * 设置用户VIP状态
     */
    fun setUserVipStatus(isVip: Boolean) {
        MMKVSpUtils.put("key_user_is_vip", isVip)
    }

    fun getUserVipStatus(): Boolean? {
        return MMKVSpUtils.getBoolean("key_user_is_vip", false)
    }

    fun setFullScreen(isFullScreen: Boolean) {
        MMKVSpUtils.put("key_fullscreen", isFullScreen)
    }

    fun getFullScreen(): Boolean? {
        // Full screen defaults to true when never set, unlike the other flags here, which default
        // to false.
        return MMKVSpUtils.getBoolean("key_fullscreen", true)
    }


    /**
     * 设置登录二维码图片地址
     */
    fun setLoginCodeImage(imageUrl: String) {
        MMKVSpUtils.put("key_login_code_image", imageUrl)
    }

    fun getLoginCodeImage(): String {
        return MMKVSpUtils.getString("key_login_code_image", "") ?: ""
    }
}
